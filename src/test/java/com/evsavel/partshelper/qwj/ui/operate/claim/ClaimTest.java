/*
 * Robolectric tests of the insurance-claim screen, which claims() opens signed in with an empty
 * claim list under "data". The first test checks three things: confirming with no claims gives a
 * toast, companies delivered as a Notice become rows, and a price typed into a row updates the
 * formatted total. The second test seeds the backend's company search and opens the company picker
 * from the title bar. It then picks and confirms a company and checks that the company shows up in
 * the claims screen's list.
 */
package com.evsavel.partshelper.qwj.ui.operate.claim;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Insurance claims of a repair order and the company picker that adds them. */
@RunWith(RobolectricTestRunner.class)
public class ClaimTest {

    private InsuranceClaimActivity claims() throws Exception {
        AppHost.signIn();
        Bundle extras = new Bundle();
        // The empty list makes the screen start with no claims, which the first affirm click
        // relies on to get the refusal toast.
        extras.putSerializable("data", new ArrayList<InsuranceClaimObject>());
        return AppHost.open(InsuranceClaimActivity.class, extras);
    }

    @Test
    public void claimsNeedACompanyAndTotalTheClaimedMoney() throws Exception {
        InsuranceClaimActivity screen = claims();
        click(screen.findViewById(R.id.txt_affirm));
        assertEquals("请先添加保险公司", toast());
        InsuranceClaimObject claim = new InsuranceClaimObject();
        claim.setInsuranceCompanyName("人保C1");
        // Two claims arrive but only the first has a name, so rowWith can find that row by its
        // company text.
        screen.post(new Notice(NoticeCode.INSURANCE_CLAIM_CPMPANY, new ArrayList<>(Arrays.asList(claim, new InsuranceClaimObject()))));
        // Runs the pending work from the posted notice so the rows exist before the list is read.
        AppHost.idle();
        RecyclerView list = screen.findViewById(R.id.list);
        ((EditText) rowWith(list, "人保C1").findViewById(R.id.edt_insurance_price)).setText("1200.5");
        // The typed "1200.5" comes back with two decimals and a currency sign; the unnamed second
        // claim adds nothing to the total.
        assertEquals("¥1200.50", screen.totalTxt.getText().toString());
        click(screen.findViewById(R.id.txt_affirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companyPickerHandsThePickedCompanyToTheClaims() throws Exception {
        InsuranceClaimActivity claims = claims();
        AppHost.backend().seed("workOrderMarketing/queryInsuranceCompanyByName", json("name", "太平洋C2"));
        // The click goes to the right image's parent view, the clickable container in the title
        // bar.
        click((View) claims.titleView.getRightImage().getParent());
        // Launches the intent the claims screen just started and casts it, so the picker runs as a
        // real activity.
        InsuranceClaimCompanyActivity screen = (InsuranceClaimCompanyActivity) AppHost.start(shadowOf(claims).getNextStartedActivity());
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "太平洋C2"));
        click(screen.findViewById(R.id.txt_affirm));
        assertTrue(screen.isFinishing());
        // Lets pending work finish after the picker closes, before the claims list is searched for
        // the picked company.
        AppHost.idle();
        assertTrue(rowWith((RecyclerView) claims.findViewById(R.id.list), "太平洋C2") != null);
    }
}
