package com.example.meiyue.goods;

import com.example.meiyue.AppTestBase;
import com.orhanobut.hawk.Hawk;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the goods tests: the seed user's sign-in, waiting with the clock running, the texts of a list's rows. */
public abstract class BuyerTestBase extends AppTestBase {

    /** Like await, but lets the main looper's clock run on too (pull-to-refresh and dialogs post delayed work). */
    protected static void awaitTicking(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of view {@code id} in each laid-out row of a list. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** Signs the seed user in (AppTestBase.signIn) and keeps its id the way getUserInfo does. */
    protected static void login() {
        signIn("13800000001");
        Hawk.put("userid", 1);
    }
}
