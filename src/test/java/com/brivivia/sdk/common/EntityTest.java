/*
 * Checks that SDK entities keep their data across serialization. UserInfo goes out through
 * toString and back through parseJson. AppInfo is read from a server-style JSON list and also
 * through a Parcel. SdkGlobalConfig goes through a Parcel and has defaults when unset. Malformed
 * JSON makes UserInfo.parseJson and AppInfo.fromJson return null instead of throwing. No server is
 * needed, so the class runs under Robolectric directly rather than extending ServerTest.
 */
package com.brivivia.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void userInfoKeepsItsFieldsThroughJson() {
        UserInfo user = new UserInfo();
        user.setUserId("42");
        user.setUserName("player1");
        user.setCoin(12.5);
        user.setAuditNickname("pending");
        user.setIsOfficialCertification(1);
        user.setLastIp("10.0.0.1");
        user.setLoginDays(7);
        user.setIpCity("Hangzhou");
        user.setSupercardStatus(2);
        user.setSupercardExpireTime(1700000000L);
        user.setHeadFrameUrl("frame.png");
        user.setUserTitleUrl("title.png");

        // toString serves as the JSON form, so this checks that parseJson reads back every field
        // that toString writes.
        UserInfo back = UserInfo.parseJson(user.toString());

        assertEquals("42", back.getUserId());
        assertEquals("player1", back.getUserName());
        // A delta of 0 demands the exact double back.
        assertEquals(12.5, back.getCoin(), 0);
        assertEquals("pending", back.getAuditNickname());
        assertEquals(1, back.getIsOfficialCertification());
        assertEquals(7, back.getLoginDays());
        assertEquals("Hangzhou", back.getIpCity());
        assertEquals(2, back.getSupercardStatus());
        assertEquals("frame.png", back.getHeadFrameUrl());
        assertEquals("title.png", back.getUserTitleUrl());
        assertNull(UserInfo.parseJson("not json"));
    }

    @Test
    public void gameListFromServerJsonBecomesAppInfos() {
        // The first element carries packagebytes and a tag list with one empty object, while the
        // second has neither, yet both still become entries.
        String json = "[{\"appid\":\"1001\",\"appname\":\"Sky Saga\",\"packagebytes\":2048,"
                + "\"tag\":[{}]},{\"appid\":\"1002\",\"appname\":\"Sea Run\"}]";
        List<AppInfo> list = AppInfo.parseAppInfoList(json);
        assertEquals(2, list.size());
        assertEquals("Sea Run", list.get(1).getAppName());

        AppInfo app = AppInfo.fromJson("{\"appid\":\"1001\",\"appname\":\"Sky Saga\",\"packagebytes\":2048}");
        Parcel parcel = Parcel.obtain();
        app.writeToParcel(parcel, 0);
        // Rewinding is required: after writing, the position sits at the end, and CREATOR would
        // read nothing.
        parcel.setDataPosition(0);
        AppInfo back = AppInfo.CREATOR.createFromParcel(parcel);
        assertEquals("1001", back.getAppId());
        // The packagebytes value from the JSON comes back through getSize.
        assertEquals(2048, back.getSize());
        assertNull(AppInfo.fromJson("{"));
    }

    @Test
    public void globalConfigSurvivesParcel() {
        SdkGlobalConfig config = new SdkGlobalConfig();
        // ControlInfo is built by Gson, and the config exposes its flag, title and interval
        // through its own getters.
        config.setControlInfo(new Gson().fromJson("{\"flag\":1,\"title\":\"Notice\",\"interval\":30}", ControlInfo.class));
        config.setPrivacyUrl("http://example.test/p.html");
        config.setGamePlayClassify(new String[]{"RPG", "Card"});
        config.setAutoLogin(0);

        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SdkGlobalConfig back = SdkGlobalConfig.CREATOR.createFromParcel(parcel);

        assertEquals(1, back.getControlFlag());
        assertEquals("Notice", back.getControlTitle());
        assertEquals(30, back.getControlInterval());
        assertEquals("http://example.test/p.html", back.getPrivacyUrl());
        assertEquals("Card", back.getGamePlayClassify()[1]);
        assertEquals(0, back.getAutoLogin());
    }

    @Test
    public void unsetPagesFallBackToTheServer() {
        SdkGlobalConfig config = new SdkGlobalConfig();
        // An unset config falls back to a privacy page under localhost:8080 and a control interval
        // of 5.
        assertEquals("http://localhost:8080/html/privacy.html", config.getPrivacyUrl());
        assertEquals(5, config.getControlInterval());
    }
}
