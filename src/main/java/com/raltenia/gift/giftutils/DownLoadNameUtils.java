package com.raltenia.gift.giftutils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.raltenia.gift.giftdata.bean.VersionBean;

/**
 * File name (without extension) of the downloaded update: the package name plus the version of
 * the last version check saved in UserConfig, so an installer of an older update is not taken
 * for the new one.
 */
public class DownLoadNameUtils {

    public static String getDowmLoadName(Context context) {
        String name = context.getPackageName();
        try {
            String saved = UserConfig.getInstantce().getAppVersionUpdataTV();
            if (!StringUtils.isBlank(saved)) {
                VersionBean versionBean = JSON.parseObject(saved, VersionBean.class);
                if (versionBean != null && !StringUtils.isBlank(versionBean.getVersion())) {
                    name = name + "_" + versionBean.getVersion();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
}
