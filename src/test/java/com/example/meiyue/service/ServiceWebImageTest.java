/*
 * Walks several screens under Robolectric: the help center and its FAQ, and the feedback form,
 * whose sends land in the backend's feedback records. It also covers web pages with the banner
 * share composer, the full-screen photo pager with the nine-grid preview, and the group-order
 * invite shown after payment. Most checks read visible texts, the latest toast or the latest
 * dialog from ShadowDialog, so each assertion sees only the most recent one and depends on the
 * order of taps. The helpers login, mineRowOpens, texts and layout come from ScreenTextTestBase.
 */
package com.example.meiyue.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.store.ScreenTextTestBase;
import com.example.meiyue.view.activity.BannerShareActivity;
import com.example.meiyue.view.activity.FasionWebActivity;
import com.example.meiyue.view.activity.FullScreenNormalWebActivity;
import com.example.meiyue.view.activity.Help2CustomActivity;
import com.example.meiyue.view.activity.HelpCenterDescActivity;
import com.example.meiyue.view.activity.NormalWebActivity;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.activity.RegisterActivityV2;
import com.example.meiyue.view.activity.showReturnPaymentActivity;
import com.example.meiyue.view.activityKotlin.AdviseKotActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.dialogg.ShareOrderDialog;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.preview.ImagePreviewActivity;
import com.example.meiyue.widget.ninegrid.preview.NineGridViewClickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service, feedback, web pages, full-screen images, group-order invite. */
@RunWith(RobolectricTestRunner.class)
public class ServiceWebImageTest extends ScreenTextTestBase {

    /** The FAQ lists its categories, a question opens its answer, '电话' offers the service number. */
    @Test
    public void customerServiceFaqAndCall() {
        // The test signs in before reaching the help center. mineRowOpens drains the intents the
        // main screen has already started, so the one it returns is the service row's.
        login();
        Intent entry = mineRowOpens(R.id.ll_service);
        assertEquals(Help2CustomActivity.class.getName(), entry.getComponent().getClassName());
        Help2CustomActivity h = Robolectric.buildActivity(Help2CustomActivity.class, entry).setup().get();
        RecyclerView rv = h.findViewById(R.id.rv_question);
        // The question list is measured and laid out at 1080 by 4000 so that its rows exist as
        // children.
        layout(rv);
        View row = rv.getChildAt(0);
        // texts joins every TextView text under the row with '|', so the category title is
        // followed directly by a separator.
        assertTrue(texts(row).startsWith("常见问题|"));
        RecyclerView questions = row.findViewById(R.id.rv_child_data);
        // The nested question list needs its own layout pass before its rows exist.
        layout(questions);
        assertEquals("发货时间", ((TextView) questions.getChildAt(0)).getText().toString());
        questions.getChildAt(0).performClick();
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(HelpCenterDescActivity.class.getName(), next.getComponent().getClassName());
        HelpCenterDescActivity d = Robolectric.buildActivity(HelpCenterDescActivity.class, next).setup().get();
        assertTrue(((TextView) d.findViewById(R.id.tv_desc)).getText().toString().contains("一般多久发货"));

        // The call action opens a CustomDialog whose hint line holds the service number.
        h.findViewById(R.id.tv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof CustomDialog);
        assertEquals("4000000000", ((TextView) call.findViewById(R.id.tv_common_dialog_hint)).getText().toString());
    }

    /** Feedback needs the text, then a contact; with both it is stored by the backend. */
    @Test
    public void feedbackChecksItsFieldsThenSends() throws InterruptedException {
        AdviseKotActivity a = Robolectric.buildActivity(AdviseKotActivity.class).setup().get();
        // RightText of the HeadView serves as the send button.
        View send = ((HeadView) a.findViewById(R.id.head_view)).RightText;
        send.performClick();
        // Empty advice is checked first.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_advise)).setText("希望增加夜间模式");
        Thread.sleep(2100);   // the send button lets one tap through every 2 s
        send.performClick();
        // With advice present but no phone number, the contact check fires next.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        Thread.sleep(2100);
        // Records are counted before the send, so exactly one new record is expected whatever
        // earlier tests stored.
        int before = backend.records("feedback").size();
        send.performClick();
        await(() -> backend.records("feedback").size() == before + 1);
        // The new record sits at the old size as its index, and its text holds the advice.
        assertTrue(backend.records("feedback").get(before).toString().contains("希望增加夜间模式"));
    }

    /** A banner page shows its title and a share sheet; composing a share needs title, text and cover. */
    @Test
    public void bannerPageSharesAndComposeChecksFields() {
        RegisterActivityV2 r = Robolectric.buildActivity(RegisterActivityV2.class).setup().get();
        r.findViewById(R.id.protocol_tv).performClick();   // the entry: '入驻说明' on the sign-up page
        Intent entry = shadowOf(r).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), entry.getComponent().getClassName());
        // isBanner is added to the intent the sign-up page started; with it set, the header shows
        // the share action.
        NormalWebActivity w = Robolectric.buildActivity(NormalWebActivity.class, entry.putExtra("isBanner", true))
                .setup().get();
        HeadView head = w.findViewById(R.id.head);
        assertEquals("入驻说明", head.CenterText.getText().toString());
        assertEquals("分享", head.RightText.getText().toString());
        head.RightText.performClick();
        // Tapping share shows a QMUIBottomSheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet);

        // full-screen detail page and article page: their title, the page they load
        FullScreenNormalWebActivity.startSelfActivity(w, "详情", "http://127.0.0.1/h5/detail");
        // startSelfActivity starts the full-screen page from w, so its intent is taken from w's
        // shadow.
        FullScreenNormalWebActivity full = Robolectric.buildActivity(FullScreenNormalWebActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        assertEquals("详情", ((TextView) full.findViewById(R.id.tvTitle)).getText().toString());
        // The page's WebView holds the url that was passed in.
        assertEquals("http://127.0.0.1/h5/detail", ((WebView) full.findViewById(R.id.wev_active)).getUrl());
        FasionWebActivity article = Robolectric.buildActivity(FasionWebActivity.class,
                new Intent().putExtra("title", "春季发型").putExtra("data", "http://127.0.0.1/h5/a/1")).setup().get();
        assertEquals("春季发型", ((TextView) article.findViewById(R.id.tvTitle)).getText().toString());

        // The composer checks its fields in order, first the title, then the description, then the
        // picture, with one toast per tap.
        BannerShareActivity b = Robolectric.buildActivity(BannerShareActivity.class,
                new Intent().putExtra("data", "http://127.0.0.1/h5/join#share")).setup().get();
        View share = ((HeadView) b.findViewById(R.id.head_this)).RightText;
        share.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.et_title)).setText("美约入驻");
        // Once a title is set, the next missing field reported is the description.
        share.performClick();
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(R.id.et_intro)).setText("一起来开店");
        share.performClick();
        // With title and description filled, only the missing picture is reported.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    /** Full-screen images count their pages; a long press offers saving, which fails for a missing image. */
    @Test
    public void photosPageAndSave() {
        // Two image names and a start position of 1, which is the second image.
        Intent i = new Intent().putExtra("data", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))).putExtra("position", 1);
        PhotoViewActivityV3 p = Robolectric.buildActivity(PhotoViewActivityV3.class, i).setup().get();
        TextView count = p.findViewById(R.id.tv_page_num);
        // The page label is one-based: position 1 of 2 shows 2/2, and moving to item 0 shows 1/2.
        assertEquals("2/2", count.getText().toString());
        ((ViewPager) p.findViewById(R.id.photo)).setCurrentItem(0);
        assertEquals("1/2", count.getText().toString());
        ViewPager pager = p.findViewById(R.id.photo);
        // Long-pressing the first page opens the save dialog.
        pager.getChildAt(0).performLongClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
        save.findViewById(R.id.tv_saveImg).performClick();
        // Saving a.jpg, which is no real image, ends in the failure toast. The test waits for that
        // toast rather than asserting it at once.
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));

        // a nine-grid picture opens the preview at that picture
        List<ImageInfo> infos = new ArrayList<>();
        // Three ImageInfo entries, with only the big image url set on each.
        for (String u : Arrays.asList("a.jpg", "b.jpg", "c.jpg")) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(u);
            infos.add(info);
        }
        // A click at index 1 starts the preview at the second of the three pictures.
        new NineGridViewClickAdapter(p, infos).onImageItemClick(p, null, 1, infos);
        Intent preview = shadowOf(p).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity ip = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The preview's decor view text holds 2/3, meaning the second picture of three.
        assertTrue(texts(ip.getWindow().getDecorView()).contains("2/3"));
    }

    /** After paying, sharing that cannot reach WeChat shows no thanks prompt; closing asks first. */
    @Test
    public void groupOrderInviteShareAndClose() {
        Activity s = Robolectric.buildActivity(showReturnPaymentActivity.class, new Intent()
                .putExtra("posterUrl", "http://127.0.0.1/h5/group/1").putExtra("title", "珍珠奶茶拼单")).setup().get();
        s.findViewById(R.id.liner_wechat_share).performClick();
        // When the share cannot go out, no ShareOrderDialog follows the tap.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareOrderDialog);
        s.findViewById(R.id.img_close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Closing asks first, in a ReapplyDialog titled 拼单提示.
        assertTrue(ask instanceof ReapplyDialog);
        assertEquals("拼单提示", ((TextView) ask.findViewById(R.id.tv_common_dialog_title)).getText().toString());
        // The right button confirms the close and finishes the activity.
        ask.findViewById(R.id.btn_common_dialog_double_right).performClick();
        assertTrue(s.isFinishing());
    }
}
