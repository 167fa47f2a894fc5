/*
 * A dialog for choosing one coach schedule slot across three days: today, the next day and the day
 * after. onCreateDialog inflates the layout, and initViews builds 24 slot views in six rows of
 * four, along with a 24-entry selection list for each of the keys "tady", "tomorrow" and
 * "bermorgen". It then requests the schedules. CoachScheduleResponseListener sorts the reply into
 * the three day lists, restores any preset selection through showDaySchedules, and renders day 0.
 * setSchedule must be called before the dialog is created. The positive button hands coachSched to
 * the host activity.
 */
package com.evtadex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.obsatec.bean.CoachSched;
import com.quarivia.tool.App;
import com.quarivia.tool.DateUtils;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoachScheduleDialogFragment extends DialogFragment {
    /**
     * The three day radio buttons come from the choose_data group, whose changes go to
     * DayRadioGroupListener.
     */
    RadioButton todayRadio;
    RadioButton tomorrowRadio;
    RadioButton dayAfterRadio;
    /**
     * Created in loadSchedules and cancelled by both request listeners once the reply or error
     * arrives.
     */
    ProgressDialog loadingDialog;
    /**
     * The 24 slot TextViews, whose view id equals their index. The three days share these same
     * views, so renderDay rebinds them when the day changes.
     */
    private List timeSlotViews;
    /**
     * Today's schedules, filled by CoachScheduleResponseListener in reply order. An entry's index
     * is the slot it is drawn in.
     */
    List todaySchedules;
    List tomorrowSchedules;
    List dayAfterSchedules;
    private LinearLayout slotRow0;
    private LinearLayout slotRow1;
    private LinearLayout slotRow2;
    private LinearLayout slotRow3;
    private LinearLayout slotRow4;
    private LinearLayout slotRow5;
    private RadioGroup dateChooser;
    private View dialogView;
    /**
     * These index constants match renderDay's cases 0, 1 and 2.
     */
    private final int todayIndex = 0;
    private final int tomorrowIndex = 1;
    private final int dayAfterIndex = 2;
    /**
     * The current selection. setSchedule presets it, updateSelection sets or clears it, and the
     * positive button passes it on.
     */
    CoachSched coachSched;
    /**
     * Maps each day key to 24 Boolean selection flags, one per slot view.
     */
    private Map selectionStates;
    /**
     * The slot height in dp, converted to pixels through App.dpToPx in createSlots.
     */
    private int slotHeightDp = 40; // dp
    /**
     * Parsed with Integer.parseInt in onCreateDialog, so it must hold a decimal integer.
     */
    private String scheduleId;

    public CoachScheduleDialogFragment() {
        selectionStates = new HashMap();
    }

    /**
     * Finds which day the preset coachSched falls on and marks its slot in that day's list. Dates
     * matching neither today nor the next day are treated as the day after. Nothing happens when
     * no schedule was preset.
     */
    final void showDaySchedules() {
        if (coachSched != null) {
            if (DateUtils.getInstance().isSameDate(DateUtils.getInstance().getToday(), coachSched.dates)) {
                restoreSelection(todaySchedules, "tady");
            } else {
                if (DateUtils.getInstance().isSameDate(DateUtils.getInstance().getNextDay(), coachSched.dates)) {
                    restoreSelection(tomorrowSchedules, "tomorrow");
                } else {
                    restoreSelection(dayAfterSchedules, "bermorgen");
                }
            }
        }
    }

    /**
     * Binds every schedule of the chosen day to the slot with the same index, using that day's
     * flags. Only day 0 passes day=true, which enables the instant-price display in bindSlot.
     * Values other than 0, 1 and 2 bind nothing.
     */
    void renderDay(int i) {
        switch (i) {
            case 0:
                for (int j = 0; j < todaySchedules.size(); j++) {
                    bindSlot((CoachSched) todaySchedules.get(j), true, j, (List) selectionStates.get("tady"));
                }
                break;
            case 1:
                for (int k = 0; k < tomorrowSchedules.size(); k++) {
                    bindSlot((CoachSched) tomorrowSchedules.get(k), false, k, (List) selectionStates.get("tomorrow"));
                }
                break;
            case 2:
                for (int l = 0; l < dayAfterSchedules.size(); l++) {
                    bindSlot((CoachSched) dayAfterSchedules.get(l), false, l, (List) selectionStates.get("bermorgen"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A static entry point used by CoachScheduleResponseListener to call renderDay.
     */
    static void access$1200(CoachScheduleDialogFragment fragment, int day) {
        fragment.renderDay(day);
    }

    /**
     * Fills one slot view from a schedule. The view is marked selected from the flag list, enabled
     * only for unscheduled slots, and labelled with the duration, a newline and a price line. The
     * duration is drawn at 12dp, and the price part is smaller and grey.
     */
    private void bindSlot(CoachSched coachsched, boolean day, int position, List slotStateList) {
        ((TextView) timeSlotViews.get(position)).setSelected(((Boolean) slotStateList.get(position)).booleanValue());
        SpannableString spannablestring = new SpannableString((new StringBuilder()).append(coachsched.duration).append("\n").append(String.format(getString(R.string.ji_price), new Object[]{Double.valueOf(coachsched.instantprice)})).toString());
        String s = String.format(getString(R.string.yu_price), new Object[]{Double.valueOf(coachsched.dateprice)});
        SpannableString spannablestring1 = new SpannableString((new StringBuilder()).append(coachsched.duration).append("\n").append(s).toString());
        ((TextView) timeSlotViews.get(position)).setEnabled(coachsched.scheduled == 0);
        SpannableString spannableString;
        // status is reused in the else branch. There, a result of 0 for a slot on today's date
        // disables the slot.
        int status= DateUtils.getInstance().compareTimeGap(DateUtils.getInstance().getCurrentTime(),coachsched.duration);
        // Only today's slots for which compareTimeGap returns 1 show the instant-price line.
        if((day && DateUtils.getInstance().compareTimeGap(DateUtils.getInstance().getCurrentTime(),coachsched.duration)==1)){

            spannableString= new SpannableString((new StringBuilder()).append(coachsched.duration).append("\n").append(String.format(getString(R.string.ji_price), new Object[]{Double.valueOf(coachsched.instantprice)})).toString());
            String s2 = String.format(getString(R.string.yu_price), new Object[]{Double.valueOf(coachsched.instantprice)});

            spannableString.setSpan(new AbsoluteSizeSpan(8, true), coachsched.duration.length(), coachsched.duration.length()+s2.length()+1, 33);

            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c969696)),coachsched.duration.length(), coachsched.duration.length()+s2.length()+1, 33);
        }else {
            // In every other case the slot is disabled when status is 0 and the schedule's date
            // string equals today. Otherwise it stays enabled only while scheduled is 0.
            if(status==0&&DateUtils.getInstance().getToday().equals(coachsched.dates)){
                ((TextView) timeSlotViews.get(position)).setEnabled(false);
            }else {
                ((TextView) timeSlotViews.get(position)).setEnabled(coachsched.scheduled == 0);
            }

            String s1 = String.format(getString(R.string.yu_price), new Object[]{Double.valueOf(coachsched.dateprice)});
             spannableString = new SpannableString((new StringBuilder()).append(coachsched.duration).append("\n").append(s1).toString());
            // The small grey span starts right after the duration and covers the newline plus the
            // price line. For example, with duration "08:00-09:00" (11 chars) and a 6-char price
            // line, the span covers 11 to 18, the end of the text.
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), coachsched.duration.length(), coachsched.duration.length()+s1.length()+1, 33);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c969696)),coachsched.duration.length(), coachsched.duration.length()+s1.length()+1, 33);
        }


        // Characters 0 through the duration's length get 12dp. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, coachsched.duration.length(), 33);
        ((TextView) timeSlotViews.get(position)).setText(spannableString);
    }
    /**
     * Shows the loading dialog before queuing the request so that either listener can cancel it.
     * Method 0 is a Volley GET.
     */
    private void loadSchedules(String s) {
        loadingDialog = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.loading));
        SingleRequestQueue.getRequestQueue(getActivity()).add(new StringRequest(0, s
                , new CoachScheduleResponseListener(this), new CoachScheduleErrorListener(this), true));
    }
    /**
     * Rewrites the 24 flags stored under key. With after=true, the slot whose view id equals the
     * index is toggled and all other slots are deselected, in both flags and views. With
     * after=false, only the flags are cleared and the views are left alone. Selecting a slot takes
     * entry i of the passed list as coachSched when that list is not empty, and deselecting sets
     * coachSched to null.
     */
    private void updateSelection(String key, View view, boolean after, List coachSched) {
        List selectedList = (List) selectionStates.get(key);
        for (int i = 0; i < 24; i++) {

            if (after) {
                if (i == view.getId()) {
                    if (((Boolean) selectedList.get(i)).booleanValue()) {
                        this.coachSched = null;
                        ((TextView) timeSlotViews.get(i)).setSelected(false);
                        selectedList.set(i, false);
                    } else {
                        if(coachSched.size()>0){
                            this.coachSched = (CoachSched)coachSched.get(i);
                        }

                        ((TextView) timeSlotViews.get(i)).setSelected(true);
                        selectedList.set(i, true);

                    }
                } else {
                    ((TextView) timeSlotViews.get(i)).setSelected(false);
                    selectedList.set(i, false);
                }
            } else {
                selectedList.set(i, false);
            }
        }
    }

    /**
     * key is the day on screen, and key1 and key2 are the other two days. Clearing those two keeps
     * at most one slot selected across all three days. For example, a tap on view 5 with key
     * "tady" toggles today's slot 5 and clears every flag for "tomorrow" and "bermorgen".
     */
    final void onSlotSelected(String key, String key1, String key2, View clickedButton, List coachSched) {
        updateSelection(key, clickedButton,true,coachSched);
        updateSelection(key1, clickedButton,false,coachSched);
        updateSelection(key2, clickedButton,false,coachSched);
    }

    /**
     * Marks every slot in the given day whose duration string equals the preset coachSched's
     * duration. coachSched must be non-null, which showDaySchedules checks before calling.
     */
    private void restoreSelection(List schedules, String s) {
        int i = 0;
        int k;
        // k holds the list size, and i runs from 0 to size - 1.
        for (k = schedules.size(); k > i; i++) {
            if (((CoachSched) schedules.get(i)).duration.equals(coachSched.duration)) {
                ((List) selectionStates.get(s)).set(i, true);
                ((TextView) timeSlotViews.get(i)).setSelected(true);
            }
        }
    }

    /**
     * Looks up the six slot rows and the day buttons in dialogView, so the layout must be inflated
     * first. The slot list and the three day lists are created before createSlots fills them and
     * before any reply arrives.
     */
    private void initViews() {
        slotRow0 = (LinearLayout) dialogView.findViewById(R.id.coach_pai);
        slotRow1 = (LinearLayout) dialogView.findViewById(R.id.coach_pai1);
        slotRow2 = (LinearLayout) dialogView.findViewById(R.id.coach_pai2);
        slotRow3 = (LinearLayout) dialogView.findViewById(R.id.coach_pai3);
        slotRow4 = (LinearLayout) dialogView.findViewById(R.id.coach_pai4);
        slotRow5 = (LinearLayout) dialogView.findViewById(R.id.coach_pai5);
        dateChooser = (RadioGroup) dialogView.findViewById(R.id.choose_data);
        dateChooser.setOnCheckedChangeListener(new DayRadioGroupListener(this));
        timeSlotViews = new ArrayList();
        todayRadio = (RadioButton) dialogView.findViewById(R.id.tady);
        tomorrowRadio = (RadioButton) dialogView.findViewById(R.id.tomorrow);
        dayAfterRadio = (RadioButton) dialogView.findViewById(R.id.bermorgen);
        todaySchedules = new ArrayList();
        tomorrowSchedules = new ArrayList();
        dayAfterSchedules = new ArrayList();
        createSlots();
    }


    /**
     * Creates the 24 slot views and the three 24-entry flag lists, all starting false. Slot i goes
     * into row i / 4; for example, slot 13 is the second view in slotRow3.
     */
    private void createSlots() {
        List list = new ArrayList();
        List list1 = new ArrayList();
        List list2 = new ArrayList();
        for (int i = 0; i < 24; i++) {
            Activity activity = getActivity();
            TextView textview = new TextView(activity);
            textview.setId(i);
            textview.setBackgroundResource(R.drawable.coach_radio_back);
            // Width -1 is MATCH_PARENT, and weight 1 makes the four views in a row share its width
            // equally.
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, App.getInstance().dpToPx(getActivity(), slotHeightDp), 1.0F);
            textview.setLayoutParams(layoutparams);
            textview.setOnClickListener(new DateOptionClickListener(this));
            // Gravity 17 is Gravity.CENTER.
            textview.setGravity(17);
            timeSlotViews.add(textview);
            if (i < 4) {
                slotRow0.addView(textview);
            } else if (i < 8) {
                slotRow1.addView(textview);
            } else if (i < 12) {
                slotRow2.addView(textview);
            } else if (i < 16) {
                slotRow3.addView(textview);
            } else if (i < 20) {
                slotRow4.addView(textview);
            } else if (i < 24) {
                slotRow5.addView(textview);
            }
            list.add(false);
            list1.add(false);
            list2.add(false);
        }

        // The keys here are the same strings used by renderDay, showDaySchedules and the click
        // handling.
        selectionStates.put("tady", list);
        selectionStates.put("tomorrow", list1);
        selectionStates.put("bermorgen", list2);
    }


    /**
     * Must be called before the dialog is shown. onCreateDialog parses id, and showDaySchedules
     * reads the preset schedule.
     */
    public void setSchedule(CoachSched coachsched, String id) {
        coachSched = coachsched;
        scheduleId = id;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflating must come before initViews, which looks up every view through dialogView.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.choose_datar, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        initViews();
        // The request goes out after initViews, so the day lists and slot views exist by the time
        // the response listener fills them.
        loadSchedules(GetData.getCoachSche(Integer.parseInt(scheduleId)));
        builder.setView(dialogView).setPositiveButton("确定", new CoachScheduleConfirmListener(this)).setNegativeButton("取消", new CoachScheduleCancelListener(this));
        return builder.create();
    }

}
