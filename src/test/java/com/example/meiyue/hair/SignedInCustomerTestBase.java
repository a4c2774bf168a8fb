package com.example.meiyue.hair;

import com.example.meiyue.AppTestBase;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;

/** Signs in the seeded customer of stubs/backend/seed/hair.json before each test. */
public abstract class SignedInCustomerTestBase extends AppTestBase {
    /** Waits for the list's data, then binds row {@code position} the way the RecyclerView would. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }

    @Before
    public void login() {
        signIn("13800000006");
    }
}
