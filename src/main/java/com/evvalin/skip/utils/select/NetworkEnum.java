package com.evvalin.skip.utils.select;

import com.evvalin.skip.model.http.RetrofitHelper;

/**
 * The server lists a select dialog can load (GET with pageNum, pageSize, companyId and the search
 * text as "key"): its address, the dialog title, the row fields read for the text (name), the
 * value (id) and an extra text shown in brackets, and whether rows without text are left out.
 */
public enum NetworkEnum {
    /** The competition sign-up records (participants) the user can pick from. */
    LOCATIONINFOTREE("competition/getCompetitionSignUpRecordList", "选择参赛者", "name", "id", null, true);

    public final String path;
    public final String url;
    public final String title;
    public final String name;
    public final String id;
    public final String extra;
    public final boolean notShowBlank;

    NetworkEnum(String path, String title, String name, String id, String extra, boolean notShowBlank) {
        this.path = path;
        this.url = (RetrofitHelper.HOST_URL == null ? "" : RetrofitHelper.HOST_URL) + path;
        this.title = title;
        this.name = name;
        this.id = id;
        this.extra = extra;
        this.notShowBlank = notShowBlank;
    }
}
