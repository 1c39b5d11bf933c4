package com.evvalin.skip.ui.train.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.VideoRecordListBO;

import java.util.List;

/**
 * Lists video records with a thumbnail frame, duration, score, issue count and date. Taps go to
 * the optional Videoitemclick listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    private List<VideoRecordListBO> data;
    private Context context;
    private Videoitemclick videoitemclick;
    public void setVideoitemclick(Videoitemclick videoitemclick) {
        this.videoitemclick = videoitemclick;
    }


    public VideoAdapter(Context context,List<VideoRecordListBO> data){
        this.context=context;
        // The list is kept by reference, so changes to it need a notify call on the adapter before
        // they show.
        this.data=data;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item,parent,false);
        Holder holder=new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoRecordListBO bo=data.get(position);
        showFrame(bo.getVideoUrl(),holder.imageView);
        holder.mVideo_shichang.setText("视频时长:"+bo.getVideoDuration()+"s");
        holder.mVideo_scrose.setText("评分:"+bo.getFinalScore());
        holder.mVideo_question.setText("问题个数:"+bo.getQuestionNumber());
        // Joining with "" turns the date into text and prints "null" when it is absent.
        holder.mVideo_date.setText(""+bo.getSkipDate());
        holder.itemView.setTag(position);
        // The tap reports the position captured at bind time, so rows must be rebound after the
        // list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener may never be set. Until it is, taps do nothing.
                if (videoitemclick!=null){
                    videoitemclick.Videoitemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void showFrame(String url, ImageView imageView) {
        // frame(1) asks Glide for the frame at 1 microsecond, which is about the first frame.
        // empty_drawable shows while loading and when the load fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1)
                .centerCrop()
                .placeholder(R.drawable.empty_drawable)
                .error(R.drawable.empty_drawable))
                .load(url).into(imageView);
    }
    public class Holder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView mVideo_shichang,mVideo_scrose,mVideo_question,mVideo_date;
        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.mVideo_img);
            mVideo_shichang=itemView.findViewById(R.id.mVideo_shichang);
            mVideo_scrose=itemView.findViewById(R.id.mVideo_scrose);
            mVideo_question=itemView.findViewById(R.id.mVideo_question);
            mVideo_date=itemView.findViewById(R.id.mVideo_date);

        }
    }
    /**
     * Receives the list position of the tapped row.
     */
    public interface Videoitemclick{
        void Videoitemclick(int position);
    }
}
