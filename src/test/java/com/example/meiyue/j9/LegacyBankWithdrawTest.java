package com.example.meiyue.j9;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.ApplyPresentationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J45 (not reachable in the app; started as the manifest declares it): the bank-card withdrawal form checks its fields. */
@RunWith(RobolectricTestRunner.class)
public class LegacyBankWithdrawTest extends J9TestBase {

    @Test
    public void bankWithdrawNeedsItsFieldsAndACard() {
        ApplyPresentationActivity apply = Robolectric.buildActivity(ApplyPresentationActivity.class).setup().get();
        apply.findViewById(R.id.btu_sumbit).performClick();
        assertEquals("提现金额，密码或者验证码不能为空", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.btu_get_verification).performClick();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
    }
}
