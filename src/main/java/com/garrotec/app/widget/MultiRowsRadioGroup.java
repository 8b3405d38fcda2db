/*
 * A RadioGroup whose radio buttons may sit inside nested row layouts. When a child layout is
 * added, every RadioButton anywhere inside it is wired so that checking it calls this group's
 * check. That keeps one button selected across all rows and fires the group's checked-change
 * listener. Each date-scope overload first preselects the button that matches a time-scope bean.
 * It then installs a group listener that writes the user's new choice back into that same bean
 * and, through the spinner and callback stored by setRefresh, asks the screen to reload.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrotec.app.R;
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean;
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean;
import com.garrotec.app.module.product.bean.ScopeTimeBean;
import com.garrotec.app.util.DateFormatUtils;

import java.util.ArrayList;

import app.event.FilterCallback;

public class MultiRowsRadioGroup extends RadioGroup {
    private FilterCallback listener;
    /**
     * The button currently shown bold by the IntentTimeBean overload; its listener compares each
     * new id against this one to skip a repeated check.
     */
    private RadioButton preCheckButton;

    // 默认时间范围为七天
    private int dayscope = 7;
    /**
     * When this is null the listeners skip the spinner, and the ScopeTimeBean-based overloads also
     * skip the callback.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * Returns every RadioButton under viewGroup in depth-first layout order, or an empty list for
     * null.
     */
    private ArrayList<RadioButton> getRadioButtonFromGroup(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return new ArrayList();
        }
        ArrayList<RadioButton> buttons = new ArrayList<>();
        getRadioButtonFromGroup(viewGroup, buttons);
        return buttons;
    }


    /**
     * Appends to the one shared list, so a single result holds buttons from every nesting level.
     */
    private void getRadioButtonFromGroup(ViewGroup viewGroup, ArrayList<RadioButton> radioButtons) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                radioButtons.add((RadioButton) view);
            } else if (view instanceof ViewGroup) {
                getRadioButtonFromGroup((ViewGroup) view, radioButtons);
            }
        }
    }

    private void init() {
        // RadioGroup itself only tracks RadioButtons that are its direct children; this listener
        // covers buttons wrapped in row layouts by acting when such a layout is added to or
        // removed from the group.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {

            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only layouts added directly to this group are scanned, but their whole subtree
                // is searched, so buttons at any depth are picked up.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtonFromGroup((ViewGroup) child);
                    int size = radioButtons.size();
                    for (int i = 0; i < size; i++) {
                        final RadioButton radioButton = radioButtons.get(i);
                        int id = radioButton.getId();
                        // check works by id, so a button without one gets a generated id first.
                        if (id == View.NO_ID) {
                            id = View.generateViewId();
                            radioButton.setId(id);
                        }
                        // A button already checked in the layout becomes the group's selection at
                        // once, so the group's checked id agrees with the screen.
                        if (radioButton.isChecked()) {
                            check(id);
                        }
                        // Each button reports only becoming checked; check then unchecks the
                        // previous selection by id, even when it lives in another row, and
                        // notifies the group's OnCheckedChangeListener.
                        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    // The listener is removed while check runs, so the group's own
                                    // setChecked on this button cannot call back into it; it is
                                    // restored afterwards.
                                    radioButton.setOnCheckedChangeListener(null);
                                    check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Buttons in a removed layout lose their listener, so they no longer drive this
                // group's selection.
                if (parent == MultiRowsRadioGroup.this && child instanceof ViewGroup) {
                    ArrayList<RadioButton> radioButtons = getRadioButtonFromGroup((ViewGroup) child);
                    int size = radioButtons.size();
                    for (int i = 0; i < size; i++) {
                        RadioButton radioButton = radioButtons.get(i);
                        radioButton.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    /**
     * Fills bean for a day-count range. The start and end timestamps come from DateFormatUtils for
     * day, the 24-hour flag is cleared, and the day-scope flag and count are set; for example, day
     * 15 leaves isDayScope true and getDayScope 15.
     */
    private void setDayscope(ATSpyDetailQueryBean bean, int day) {
        String start = DateFormatUtils.dateMillisOrNow(day);

        String end = DateFormatUtils.endMillisOrYesterday(day);
        bean.setStartTimestamp(start);
        bean.setEndTimestamp(end);
        bean.set24h(false);
        bean.setDayScope(true);
        bean.setDayScope(day);
    }

    private boolean initCheck = true;
    private boolean checking = false;

    @Override
    public void check(int id) {
        super.check(id);
    }

    public MultiRowsRadioGroup(Context context) {
        super(context);
        init();
    }

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Stores the spinner and callback used by the date-scope listeners. Call it before the user
     * can change the selection, because some listeners call the callback without a null check.
     */
    public void setRefresh(SwipeRefreshLayout refreshLayout, FilterCallback listen) {
        this.listener = listen;
        this.refreshLayout = refreshLayout;
    }

    /**
     * 日时间范围
     */
    public void setDayDateScope(ScopeTimeBean bean) {
        // Maps the bean's day count 7, 15, 30 or 60 to its button, and any other count to seven
        // days. A non-scope bean selects the custom button and labels it start-end.
        RadioButton defaultView = null;
        if (bean.getScope()) {
            switch (bean.getDateScope()) {
                case 7:
                    defaultView = findViewById(R.id.last_seven_day);
                    break;
                case 15:
                    defaultView = findViewById(R.id.last_fifteen_day);
                    break;
                case 30:
                    defaultView = findViewById(R.id.last_thirty_day);
                    break;
                case 60:
                    defaultView = findViewById(R.id.last_sixty_day);
                    break;
                default:
                    defaultView = findViewById(R.id.last_seven_day);
                    break;
            }
        } else {
            defaultView = findViewById(R.id.self_define_day);
            defaultView.setText(bean.getStartDate() + "-" + bean.getEndDate());
        }
        // Falls back to the seven-day button when the layout has no view with the chosen id.
        if (defaultView == null) {
            defaultView = findViewById(R.id.last_seven_day);
        }
        // The button is checked before the group listener is installed, so on a first call the
        // preselection neither writes to the bean nor starts a refresh.
        defaultView.setChecked(true);

        // The listener writes the new count into the same bean object it was given, so the caller
        // reads the user's choice from that bean when onRefresh runs. Picking the custom button
        // changes nothing here and skips the refresh.
        setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.last_seven_day) {
                dayscope = 7;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_fifteen_day) {
                dayscope = 15;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_thirty_day) {
                dayscope = 30;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_sixty_day) {
                dayscope = 60;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            }
            if (refreshLayout != null && checkedId != R.id.self_define_day) {
                refreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
    }

    /**
     * 年时间范围
     */
    public void setYearDateScope(ScopeTimeBean bean) {
        // Year ranges are stored as codes: 1000 selects last_six_month, 1001 last_one_year, 1002
        // last_two_year and 1003 last_three_year, while any other code looks up last_seven_day.
        RadioButton defaultView = null;
        if (bean.getScope()) {
            switch (bean.getDateScope()) {
                case 1000:
                    defaultView = findViewById(R.id.last_six_month);
                    break;
                case 1001:
                    defaultView = findViewById(R.id.last_one_year);
                    break;
                case 1002:
                    defaultView = findViewById(R.id.last_two_year);
                    break;
                case 1003:
                    defaultView = findViewById(R.id.last_three_year);
                    break;
                default:
                    defaultView = findViewById(R.id.last_seven_day);
                    break;
            }
        } else {
            defaultView = findViewById(R.id.self_define_day);
            defaultView.setText(bean.getStartDate() + "-" + bean.getEndDate());
        }
        if (defaultView == null) {
            defaultView = findViewById(R.id.last_seven_day);
        }
        defaultView.setChecked(true);

        // Same write-back as the day version but with the year codes; the bean keeps scope true so
        // the switch above maps the code back to its button on the next call.
        setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.last_six_month) {
                dayscope = 1000;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_one_year) {
                dayscope = 1001;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_two_year) {
                dayscope = 1002;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_three_year) {
                dayscope = 1003;
                bean.setScope(true);
                bean.setDateScope(dayscope);
            }
            if (refreshLayout != null && checkedId != R.id.self_define_day) {
                refreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
    }

    /**
     * 默认时间范围，包含今天、昨天和近24小时
     */
    public void setDefaultDateScope(ScopeTimeBean bean) {
        // Scope beans map 0 to today, 1 to yesterday and 7, 15 or 30 to their buttons. Non-scope
        // beans select the 24-hour button when isLast24h is set, and the custom button otherwise.
        RadioButton defaultView = null;
        if (bean.getScope()) {
            switch (bean.getDateScope()) {
                case 1:
                    defaultView = findViewById(R.id.last_yester_day);
                    break;
                case 7:
                    defaultView = findViewById(R.id.last_seven_day);
                    break;
                case 15:
                    defaultView = findViewById(R.id.last_fifteen_day);
                    break;
                case 30:
                    defaultView = findViewById(R.id.last_thirty_day);
                    break;
                case 0:
                    defaultView = findViewById(R.id.last_today);
                    break;
                default:
                    defaultView = findViewById(R.id.last_seven_day);
                    break;


            }
        } else {
            if (bean.isLast24h()) {
                defaultView = findViewById(R.id.last_24h);
            } else {
                defaultView = findViewById(R.id.self_define_day);
                defaultView.setText(bean.getStartDate() + "-" + bean.getEndDate());
            }
        }
        if (defaultView == null) {
            defaultView = findViewById(R.id.last_seven_day);
        }
        defaultView.setChecked(true);

        setOnCheckedChangeListener((group, checkedId) -> {
            // Either id counts as the 24-hour choice. It stores scope false, last24h true and
            // count 0, while today stores scope true with count 0, so the scope flag is what tells
            // the two apart when the bean is restored.
            if (checkedId == R.id.last_24h || checkedId == R.id.last24h) {
                dayscope = 0;
                bean.setLast24h(true);
                bean.setScope(false);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_today) {
                dayscope = 0;
                bean.setScope(true);
                bean.setLast24h(false);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_yester_day) {
                dayscope = 1;
                bean.setScope(true);
                bean.setLast24h(false);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_seven_day) {
                dayscope = 7;
                bean.setScope(true);
                bean.setLast24h(false);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_fifteen_day) {
                dayscope = 15;
                bean.setScope(true);
                bean.setLast24h(false);
                bean.setDateScope(dayscope);
            } else if (checkedId == R.id.last_thirty_day) {
                dayscope = 30;
                bean.setScope(true);
                bean.setLast24h(false);
                bean.setDateScope(dayscope);
            }
            if (refreshLayout != null && checkedId != R.id.self_define_day) {
                refreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });


    }

    /**
     * 默认时间范围，选中项加粗显示
     */
    public void setDefaultDateScope(IntentTimeBean bean) {
        // Same mapping as the ScopeTimeBean overload, but the chosen button is kept in
        // preCheckButton and shown bold.
        if (bean.getScope()) {
            switch (bean.getDateScope()) {
                case 1:
                    preCheckButton = findViewById(R.id.last_yester_day);
                    break;
                case 7:
                    preCheckButton = findViewById(R.id.last_seven_day);
                    break;
                case 15:
                    preCheckButton = findViewById(R.id.last_fifteen_day);
                    break;
                case 30:
                    preCheckButton = findViewById(R.id.last_thirty_day);
                    break;
                case 0:
                    preCheckButton = findViewById(R.id.last_today);
                    break;
                default:
                    preCheckButton = findViewById(R.id.last_seven_day);
                    break;

            }
        } else {
            if (bean.isLast24h()) {
                preCheckButton = findViewById(R.id.last_24h);
            } else {
                preCheckButton = findViewById(R.id.self_define_day);
                preCheckButton.setText(bean.getStartDate() + "-" + bean.getEndDate());
            }
        }
        if (preCheckButton == null) {
            preCheckButton = findViewById(R.id.last_seven_day);
        }
        preCheckButton.setChecked(true);
        preCheckButton.setTypeface(null, Typeface.BOLD);
        setOnCheckedChangeListener((group, checkedId) -> {
            // A re-check of the bold button does nothing. Otherwise bold moves from the previous
            // button to the new one before the bean is updated.
            if (checkedId != preCheckButton.getId()) {
                preCheckButton.setTypeface(null, Typeface.NORMAL);
                RadioButton currentButton = (RadioButton) group.findViewById(checkedId);
                currentButton.setTypeface(null, Typeface.BOLD);
                preCheckButton = currentButton;
                if (checkedId == R.id.last_24h || checkedId == R.id.last24h) {
                    dayscope = 0;
                    bean.setLast24h(true);
                    bean.setScope(false);
                    bean.setDateScope(dayscope);
                } else if (checkedId == R.id.last_today) {
                    dayscope = 0;
                    bean.setScope(true);
                    bean.setLast24h(false);
                    bean.setDateScope(dayscope);
                } else if (checkedId == R.id.last_yester_day) {
                    dayscope = 1;
                    bean.setScope(true);
                    bean.setLast24h(false);
                    bean.setDateScope(dayscope);
                } else if (checkedId == R.id.last_seven_day) {
                    dayscope = 7;
                    bean.setScope(true);
                    bean.setLast24h(false);
                    bean.setDateScope(dayscope);
                } else if (checkedId == R.id.last_fifteen_day) {
                    dayscope = 15;
                    bean.setScope(true);
                    bean.setLast24h(false);
                    bean.setDateScope(dayscope);
                } else if (checkedId == R.id.last_thirty_day) {
                    dayscope = 30;
                    bean.setScope(true);
                    bean.setLast24h(false);
                    bean.setDateScope(dayscope);
                }
                // The spinner is skipped for the custom button, but the callback still runs for it
                // whenever a listener is set.
                if (refreshLayout != null && checkedId != R.id.self_define_day) {
                    refreshLayout.setRefreshing(true);
                }
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /**
     * 设置时间范围监听
     * @param bean 设置时间范围的封装对象
     */
    public void setDefaultDateScope(ATSpyDetailQueryBean bean) {
        RadioButton defaultView = null;
        // With the day-scope flag on, counts 7, 15 and 30 pick their buttons and anything else
        // picks seven. With it off, is24h picks last24h; otherwise the self button shows the
        // bean's start-end dates.
        if (bean.isDayScope()) {
            // Local count, separate from the dayscope field.
            int dayscope = bean.getDayScope();
            if (dayscope == 7) {
                defaultView = findViewById(R.id.seven);
            }else if(dayscope == 15){
                defaultView = findViewById(R.id.fifteen);
            }else if(dayscope == 30){
                defaultView = findViewById(R.id.thirty);
            }else {
                // Days other than 7, 15 and 30 preselect the seven-day button.
                defaultView = findViewById(R.id.seven);
            }
        } else {
            if (bean.is24h()) {
                defaultView = findViewById(R.id.last24h);
            } else {
                defaultView = findViewById(R.id.self);
                defaultView.setText(bean.getStartDate() + "-" + bean.getEndDate());
            }
        }

        if (defaultView == null) {
            defaultView = findViewById(R.id.seven);
        }

        defaultView.setChecked(true);

        setOnCheckedChangeListener((group, checkedId) -> {
            // The 24-hour choice sets the start from yesterdayMillis and the end from
            // shopNowMillis, both as strings, and turns off the day-scope flag, leaving the stored
            // day count unchanged.
            if (checkedId == R.id.last_24h || checkedId == R.id.last24h) {
                dayscope = 0;
                String startDate = String.valueOf(DateFormatUtils.yesterdayMillis());
                String endDate = String.valueOf(DateFormatUtils.shopNowMillis());
                bean.setStartTimestamp(startDate);
                bean.setEndTimestamp(endDate);
                bean.set24h(true);
                bean.setDayScope(false);
            } else if (checkedId == R.id.seven) {

                // Day choices go through setDayscope, which also sets the day-scope flag so the
                // branch above finds this button again on the next call.
                setDayscope(bean, 7);

            } else if (checkedId == R.id.fifteen) {
                setDayscope(bean, 15);

            } else if (checkedId == R.id.thirty) {
                setDayscope(bean, 30);
            }
            // Here every change, including the self button, starts the spinner when one is set and
            // always calls listener, so setRefresh must have supplied a callback first.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            listener.onRefresh();
        });
    }
}
