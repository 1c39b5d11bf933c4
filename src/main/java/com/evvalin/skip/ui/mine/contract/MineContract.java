/*
 * Presenter and view pair for the mine screen, where the view receives a UserBO, a list of linked
 * DeviceBO, a DeviceLinkBO and an unread notice count. It also gets a ShareBO with an int scene
 * through getShareToWechat, while the presenter adds no methods.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.DeviceBO;
import com.evvalin.skip.pojo.po.DeviceLinkBO;
import com.evvalin.skip.pojo.po.ShareBO;
import com.evvalin.skip.pojo.po.UserBO;

import java.util.List;

public interface MineContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        /**
         * The public modifier changes nothing here, since every interface method is already
         * public.
         */
        public void getUserInfo(UserBO userInfo);

        void getLinkDevice(List<DeviceBO> deviceList);

        void getDeviceData(DeviceLinkBO deviceLinkBO);

        void getUnReadNoticeCountData(int num);
        void getShareToWechat(ShareBO shareBO,int scene);

    }
}
