/*
 * Covers the VIP card screens: the card list with its add and edit entries, the new-card form's
 * field checks, the preview that adds a card with a chosen background, and the edit screen that
 * deletes a card and saves the order. setUp signs in with M001 and M003 before every test, and the
 * add-right test then signs in again with only M003. addCard creates cards straight through the
 * API service. Results are checked both on screen and in the backend's vipCard records. The tap,
 * row, right, next and find helpers come from AkaroaTest.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.find;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.next;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.right;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.row;
import static com.evsavel.partshelper.activitys.akaroa.AkaroaTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipCardTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn("M001", "M003");
    }

    /** Adds a VIP card the way the preview screen sends it. */
    static void addCard(String name) throws Exception {
        // The recharge amount is fixed at 1000, the gift amount at 100 and the background is
        // empty; the keys are sent exactly as written. blockingFirst waits for the first reply, so
        // the card exists before a screen is opened, and a failed call throws and fails the test.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("rechargeMoney", "1000");
        map.put("discountMoeny", "100");
        map.put("backgroundImg", "");
        RetrofitUtil.getInstance().getApiService().addVipCard(map).blockingFirst();
    }

    @Test
    public void theCardListShowsCardsAndLeadsToAddAndEdit() throws Exception {
        addCard("列表金卡");
        VipCardActivity cards = AppHost.open(VipCardActivity.class, null);
        // The return value of row is unused, so this call stands as the check that the new card is
        // listed.
        row(cards, "列表金卡");
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_add_vip_card).getVisibility());
        tap(cards.findViewById(R.id.tv_add_vip_card));
        // next(cards) is compared with the class of the activity the add button should start. The
        // right-hand view should lead to the edit screen.
        assertEquals(NewVipCardActivity.class, next(cards));
        tap(right(cards));
        assertEquals(EditVipCardActivity.class, next(cards));
    }

    @Test
    public void theAddButtonNeedsTheAddRight() throws Exception {
        AppHost.signIn("M003");
        VipCardActivity cards = AppHost.open(VipCardActivity.class, null);
        // Signed in with only M003, the add button is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, cards.findViewById(R.id.tv_add_vip_card).getVisibility());
    }

    @Test
    public void theNewCardFormChecksEachFieldAndPreviewsTheCard() throws Exception {
        NewVipCardActivity form = AppHost.open(NewVipCardActivity.class, null);
        // Tapping the background chooser runs the form checks. Each tap shows the toast for the
        // first empty field, so the fields are filled one at a time: name, then recharge amount,
        // then gift amount.
        tap(form.findViewById(R.id.layout_chose_bg));
        assertEquals("请输入VIP卡名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_vip_card_name)).setText("新银卡");
        tap(form.findViewById(R.id.layout_chose_bg));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_recharge_money)).setText("500");
        tap(form.findViewById(R.id.layout_chose_bg));
        assertEquals("请输入赠送金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_presented_money)).setText("50");
        tap(form.findViewById(R.id.layout_chose_bg));
        // Once all three fields are set, the tap starts the preview. The amounts travel as String
        // extras named rechargeMoney and presentedMoney.
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals("500", preview.getStringExtra("rechargeMoney"));
        assertEquals("50", preview.getStringExtra("presentedMoney"));
    }

    @Test
    public void thePreviewAddsTheCardWithTheChosenBackgroundAndClosesTheForm() throws Exception {
        JsonObject bg = new JsonObject();
        bg.addProperty("photoPath", "http://example.invalid/vipbg.png");
        // One built-in background photo is seeded so the preview has a row to choose.
        AppHost.backend().seed("vipCard/queryBuiltinVipPhoto", bg);
        NewVipCardActivity form = AppHost.open(NewVipCardActivity.class, null);
        ((EditText) form.findViewById(R.id.et_vip_card_name)).setText("预览钻石卡");
        ((EditText) form.findViewById(R.id.et_recharge_money)).setText("2000");
        ((EditText) form.findViewById(R.id.et_presented_money)).setText("300");
        tap(form.findViewById(R.id.layout_chose_bg));
        Activity preview = AppHost.start(shadowOf(form).getNextStartedActivity());
        // The preview's row is tapped to choose the background, then the view from right(preview)
        // is tapped to add the card.
        tap(row(preview, null));
        tap(right(preview));
        assertTrue(AppHost.waitFor(preview::isFinishing, 5000));
        assertEquals("新增VIP卡成功", ShadowToast.getTextOfLatestToast());
        // Adding from the preview also closes the form that opened it.
        assertTrue(form.isFinishing());
        boolean added = false;
        for (JsonObject o : AppHost.backend().records("vipCard")) {
            // The |= keeps the flag true once any record matches both the name and the background
            // URL, so other cards in vipCard do not affect the result.
            added |= o.has("name") && "预览钻石卡".equals(o.get("name").getAsString())
                    && "http://example.invalid/vipbg.png".equals(o.get("backgroundImg").getAsString());
        }
        assertTrue(added);
    }

    @Test
    public void editingDeletesACardAndSavesTheOrder() throws Exception {
        addCard("编辑甲卡");
        addCard("编辑乙卡");
        addCard("编辑丙卡");
        Activity edit = AppHost.open(EditVipCardActivity.class, null);
        ImageView delete = row(edit, "编辑甲卡").findViewById(R.id.img_del);
        // Matching drawable constant states shows that the row's delete image is icon_delete.
        assertEquals(edit.getDrawable(R.mipmap.icon_delete).getConstantState(), delete.getDrawable().getConstantState());
        tap(delete);
        // Deleting needs confirming in a dialog. After its yes button is tapped, idle is called
        // once more before the list is checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppHost.idle();
        // find returns null once the deleted card's row is gone from the list.
        assertNull(find(edit.findViewById(R.id.recyclerView), "编辑甲卡"));
        tap(right(edit));
        // The latest toast is passed as the failure message, so a save that never closes the
        // screen reports what it showed.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.waitFor(edit::isFinishing, 5000));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // the card list, opened again, holds the other cards and not the deleted one
        VipCardActivity cards = AppHost.open(VipCardActivity.class, null);
        row(cards, "编辑乙卡");
        row(cards, "编辑丙卡");
        // The adapter must hold exactly 2 cards: the three added here less the deleted one.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) cards.recyclerView.getAdapter()).getData().size());
    }
}
