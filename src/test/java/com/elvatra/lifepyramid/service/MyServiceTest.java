/*
 * Drives the technician's service screens under Robolectric against the test server's tables:
 * listing the technician's own services and opening one, walking the editor's pickers to publish a
 * new service, and editing an existing one. Each test logs in as EXPERT, then opens screens and
 * follows the intents they start, so started screens are taken from the queue in the order they
 * were launched. pickPicture and giveResult carry a picker's outcome back to the editor by hand,
 * since a finished picker's result is not delivered to the caller on its own here.
 */
package com.elvatra.lifepyramid.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.NumberPicker;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.InputIntroActivity;
import com.elvatra.lifepyramid.activity.user.LoadImgActivity;
import com.elvatra.lifepyramid.activity.user.ServiceAdressActivity;
import com.elvatra.lifepyramid.activity.user.ServiceNameActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyServiceActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceEditActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderDetailsActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的服务 of the technician: the services published, one service's page, and publishing or editing one. */
public class MyServiceTest extends ServiceTestBase {

    /** The technician's own services; a row opens one, whose 编辑 opens the editor on it. */
    @Test
    public void ownServicesOpenAndLeadToTheEditor() {
        login(EXPERT);
        MyServiceActivity mine = open(MyServiceActivity.class, null);
        XRecyclerEntityView list = list(mine);
        // The two services come in no fixed order, so the service with key id 1 is found by
        // position rather than assumed to be first.
        rows(list, 2);
        int i = position(list, "1");
        assertShows(row(list, i), "全身推拿", "128.00/小时");
        row(list, i).performClick();
        // follow opens the screen from the next started intent, so this works only because the row
        // click was the list's first launch.
        TServiceOrderDetailsActivity service = follow(mine, TServiceOrderDetailsActivity.class);
        // The intro arrives from the server after the screen opens, so the test waits for it
        // before checking the other fields.
        waitForText(service, "舒缓肩颈腰背，放松全身肌肉，时长60分钟");
        assertShows(service, "全身推拿", "128.00", "9:00-18:00", "上门服务");
        service.findViewById(R.id.btn_right).performClick();
        // 编辑 hands over typee 2 with key_id 1, the same pair editChangesTheService opens the
        // editor with.
        assertEquals("2|1", extras(started(service, TServiceEditActivity.class), "typee", "key_id"));

        // The title bar's menu item starts the editor with typee 1 and no key_id, the mode
        // publishNewService uses for a new service.
        Shadows.shadowOf(mine).clickMenuItem(R.id.titlebar_share);
        assertEquals("1", started(mine, TServiceEditActivity.class).getStringExtra("typee"));
    }

    /** A new service through the pickers (name, picture, time, shop address, intro) is published and kept. */
    @Test
    public void publishNewService() throws Exception {
        login(EXPERT);
        TServiceEditActivity edit = open(TServiceEditActivity.class, new Intent().putExtra("typee", "1"));

        edit.findViewById(R.id.rl_xmmc).performClick();
        ServiceNameActivity names = follow(edit, ServiceNameActivity.class);
        XRecyclerEntityView list = list(names);
        List<?> rows = rows(list, 4);
        // The four names come in no fixed order, so the loop scans for 足疗保健 by title; if no row
        // has it, the index runs past the list and the test fails.
        int foot = 0;
        while (!"足疗保健".equals(((DinZhiEntity) rows.get(foot)).getTitle())) foot++;
        row(list, foot).performClick();
        assertTrue(names.isFinishing());
        // The chosen name shows in the editor right after the picker finishes, with no giveResult
        // step like the later pickers need.
        assertEquals("足疗保健", text(edit, R.id.fwmc));

        edit.findViewById(R.id.rl_xmtp).performClick();
        String pic = pickPicture(edit);
        // The picture field shows only 已选择, so the uploaded path is checked in the stored row
        // instead.
        assertEquals("已选择", text(edit, R.id.xmtp));

        type(edit, R.id.fwjg, "150");
        // dialogOf waits for a dialog newer than the latest one, so an older dialog is not
        // mistaken for the time wheel.
        Dialog wheel = dialogOf(edit.findViewById(R.id.rl_fwsj));
        ((NumberPicker) wheel.findViewById(R.id.start_time)).setValue(18);
        ((NumberPicker) wheel.findViewById(R.id.end_time)).setValue(40);
        // The wheel values take effect only on btn_sure; the assertion pins the text they produce,
        // 9:00-20:00.
        wheel.findViewById(R.id.btn_sure).performClick();
        assertEquals("9:00-20:00", text(edit, R.id.fwsj));

        edit.findViewById(R.id.rl_fwdd).performClick();
        ServiceAdressActivity address = follow(edit, ServiceAdressActivity.class);
        type(address, R.id.ed_address, "朝阳区望京街1号");
        address.findViewById(R.id.btn_right).performClick();
        // giveResult checks that the editor's pending result request is for this picker, so each
        // picker must be handed back before the next one opens.
        giveResult(edit, address);
        assertEquals("朝阳区望京街1号", text(edit, R.id.fwdd));

        edit.findViewById(R.id.rl_fwjs).performClick();
        InputIntroActivity intro = follow(edit, InputIntroActivity.class);
        type(intro, R.id.ed_content, "足底反射区按摩，缓解疲劳");
        intro.findViewById(R.id.btn_right).performClick();
        giveResult(edit, intro);

        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("发布成功");
        assertTrue(edit.isFinishing());
        // get(0) fails the test if no row was stored for uid 2 with the chosen title.
        ObjectNode service = where("services", "uid", "2", "title", "足疗保健").get(0);
        // serves_type 2 goes with a typed shop address, while the seeded home service (上门服务) keeps
        // serves_type 1; the typed 150 is stored as 150.00.
        assertEquals("150.00|9:00-20:00|2|朝阳区望京街1号|足底反射区按摩，缓解疲劳|" + pic,
                fields(service, "price", "serves_time", "serves_type", "site", "content", "pic"));
    }

    /** Editing loads the service, and a changed price is kept on the same service, still done at home. */
    @Test
    public void editChangesTheService() {
        login(EXPERT);
        TServiceEditActivity edit = open(TServiceEditActivity.class, new Intent().putExtra("typee", "2").putExtra("key_id", "1"));
        waitForText(edit, "舒缓肩颈腰背，放松全身肌肉，时长60分钟");
        assertEquals("全身推拿", text(edit, R.id.fwmc));
        assertEquals("上门服务", text(edit, R.id.fwdd));
        // Counting rows first shows the edit updates the existing service instead of adding one.
        int before = server.table("services").size();
        type(edit, R.id.fwjg, "138");
        edit.findViewById(R.id.btn_right).performClick();
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals(before, server.table("services").size());
        // Only the price changes: 138 is stored as 138.00, while serves_type and the seeded
        // picture stay.
        assertEquals("138.00|1|/uploads/seed/sv1.png", fields(byId("services", "1"), "price", "serves_type", "pic"));
    }

    /** 项目图片: a picture from the album is uploaded and returned; returns its server path. */
    private String pickPicture(TServiceEditActivity edit) throws Exception {
        LoadImgActivity load = follow(edit, LoadImgActivity.class);
        load.findViewById(R.id.img).performClick();
        // The chooser's second item (index 1) is the album, as the ACTION_PICK check below
        // confirms.
        Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult album = Shadows.shadowOf(load).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A real 40×30 PNG is written so the picker has an actual image file to read and upload.
        File photo = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(load).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // imgPath stays null until the upload answers, so the test waits before reading it.
        waitFor(() -> field(load, "imgPath") != null);
        String pic = (String) field(load, "imgPath");
        load.findViewById(R.id.btn_right).performClick();
        giveResult(edit, load);
        return pic;
    }

    /** Hands the picker's result back to the editor, as Android does when the picker finishes. */
    static void giveResult(Activity caller, Activity picker) {
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // The picker must already have called finish, otherwise there is no result to hand back.
        assertTrue(picker.isFinishing());
        Intent request = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(picker.getClass().getName(), request.getComponent().getClassName());
        // Delivers the picker's own result code and data to the caller's pending request.
        Shadows.shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }
}
