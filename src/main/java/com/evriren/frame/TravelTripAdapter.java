/*
 * Drives the editable trip rows of a travel application form and gathers what the user enters into
 * TravelDataBean objects. The datas list only sets the row count, while dataBeanMap holds the
 * entered values keyed by row position. The fragment's add-detail callback creates an empty bean
 * for a new position. Pickers and text watchers then write into the bean at the holder's current
 * layout position. Deleting a row shifts the later map entries down by one so keys stay equal to
 * positions, and getTravelStr checks every bean before turning them into JSON with Gson.
 */
package com.evriren.frame;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.caltelio.bean.ZsBean;
import com.evriren.bean.TravelDataBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.fragment.TravelApplyFragment;
import com.evriren.util.DialogUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelTripAdapter extends RecyclerView.Adapter<TravelTripAdapter.TravelTripHolder> {
    private static final String TAG = "TravelTripAdapter";
    /**
     * The strings are never displayed; only the size of this list and removals from it matter.
     */
    private List<String> datas;
    private List<ZsBean> travelTypes;
    private Context context;
    private TravelApplyFragment fragment;
    /**
     * Keys are adapter positions. A key must hold a bean before its row's pickers or text fields
     * are used, because those callbacks call get on the map and use the result directly.
     */
    private Map<Integer, TravelDataBean> dataBeanMap = new HashMap<>();
    /**
     * Set to 1 or 2 just before initTimePicker is called; the picker keeps its own copy through
     * the parameter.
     */
    private int timeType;

    /**
     * fragment must not be null, because the constructor registers the add-detail listener on it
     * at once.
     */
    public TravelTripAdapter(Context context, TravelApplyFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        setOnAddDataListener();
    }

    private void setOnAddDataListener() {
        fragment.setOnAddDetailListener(new TravelApplyFragment.OnAddDetailListener() {
            @Override
            public void onAddDetailListener(int pos) {
                TravelDataBean travelDataBean = new TravelDataBean();
                // Stores a fresh empty bean; a position that already has a bean loses its entries.
                dataBeanMap.put(pos, travelDataBean);
            }
        });
    }

    /**
     * Keeps the caller's list object, so a row deleted here also shrinks the caller's list.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    /**
     * A null or empty list makes the type row show an error toast instead of opening a picker.
     */
    public void setTravelTypes(List<ZsBean> travelTypes) {
        this.travelTypes = travelTypes;
    }


    /**
     * Builds and shows a new single-column picker on each tap. The position is captured when the
     * picker opens, and the chosen type name goes both to the row's TextView and to that
     * position's bean.
     */
    private void initTypesPicker(final List<ZsBean> travelTypes, final TextView tv_travel_type, final int layoutPosition) {
        OptionsPickerView typePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen entry in travelTypes; the other two option
                // indexes are not used here.
                String type = travelTypes.get(options1).getName();
                tv_travel_type.setText(type);
                dataBeanMap.get(layoutPosition).travelType = type;
            }
        }).setTitleText(context.getString(R.string.chosse_travel_type))
                .setTitleSize(16).setTitleColor(context.getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(context.getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK).setContentTextSize(16)
                .build();
        typePicker.setPicker(travelTypes);//添加数据
        typePicker.show();
    }

    @NonNull
    @Override
    public TravelTripHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TravelTripHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_trip_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TravelTripHolder holder, int position) {
        // Numbering is one-based, so position 0 shows 1.
        holder.tv_trip_pos.setText(UIUtils.format(R.string.trip_detail_pos, String.valueOf(position + 1)));
        // With no bean at this key the views are left as they are; with a bean, every field is
        // reloaded from it.
        TravelDataBean bean = dataBeanMap.get(position);
        if (bean != null) {//显示该行程已保存的内容
            holder.tv_travel_type.setText(bean.travelType);
            holder.tv_start_time.setText(bean.startTime);
            holder.tv_end_time.setText(bean.endTime);
            holder.edt_travel_addr.setText(bean.travelAddress);
            holder.edt_fellow_people.setText(bean.peerUserName);
            holder.edt_travel_cause.setText(bean.travelRemake);
        }
        // The first row never shows a delete button, while every later row does.
        if (position == 0) {
            holder.tv_del_trip.setVisibility(View.GONE);
        } else {
            holder.tv_del_trip.setVisibility(View.VISIBLE);
        }
        holder.tv_del_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm prompt ends with the row's current label text, so it names the trip
                // number the user sees.
                DialogUtil.showChooseDialog(context, "", context.getString(R.string.sure_to_del) + holder.tv_trip_pos.getText().toString(),
                        context.getString(R.string.ok), context.getString(R.string.cancle), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //移除这一项
                                int removed = holder.getLayoutPosition();
                                dataBeanMap.remove(removed);
                                datas.remove(removed);
                                // datas has already shrunk, so the loop stops before reading past
                                // the last key. With four rows and removed = 1, key 2 moves to 1
                                // and key 3 moves to 2, leaving keys 0 to 2.
                                for (int i = removed; i < datas.size(); i++) {//后面的行程前移一位
                                    dataBeanMap.put(i, dataBeanMap.remove(i + 1));
                                }
                                notifyItemRemoved(removed);//其余行保留各自的内容，只重排序号
                                // Rebinds every row from the removed index to the end
                                // (datas.size() - removed rows) so their numbers update. The
                                // payload overload of onBindViewHolder is not overridden here, so
                                // these rows go through the full bind and reload from the shifted
                                // beans.
                                notifyItemRangeChanged(removed, datas.size() - removed, "pos");
                            }
                        });
            }
        });

        holder.ll_travel_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded types no picker opens; a toast is shown instead.
                if (null == travelTypes || travelTypes.size() <= 0) {
                    ToastUtil.showToast(context, context.getString(R.string.get_types_error));
                } else {
                    hideInputMethod(v);
                    initTypesPicker(travelTypes, holder.tv_travel_type, holder.getLayoutPosition());
                }
            }
        });

        holder.ll_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod(v);
                // timeType 1 sends the picked time to startTime.
                timeType = 1;
                initTimePicker(timeType, holder.tv_start_time, holder.getLayoutPosition());
            }
        });

        holder.ll_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeType 2 sends the picked time to endTime; unlike the start row, this path
                // does not hide the keyboard.
                timeType = 2;
                initTimePicker(timeType, holder.tv_end_time, holder.getLayoutPosition());
            }
        });

        // The text is copied into the bean after each edit, and the bean is looked up by the
        // holder's current layout position, so writes follow the row when a delete shifts it.
        holder.edt_travel_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBeanMap.get(holder.getLayoutPosition()).travelAddress = s.toString();//出行地址
            }
        });
        holder.edt_fellow_people.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBeanMap.get(holder.getLayoutPosition()).peerUserName = s.toString();//同行人
            }
        });
        holder.edt_travel_cause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBeanMap.get(holder.getLayoutPosition()).travelRemake = s.toString();//出行事由
            }
        });
    }

    /**
     * Opens a picker that starts at the current time and is limited by the fixed start and end
     * calendars. Only the first four of the six type flags are on, matching getTime's pattern,
     * which goes down to the hour.
     */
    private void initTimePicker(final int timeType, final TextView tv_time, final int layoutPosition) {
        //        时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // Branches on the captured parameter, not on the field, so a later tap on another
                // row cannot change which bean field this picker fills.
                if (timeType == 1) {//起始时间
                    tv_time.setText(time);
                    dataBeanMap.get(layoutPosition).startTime = time;//起始时间
                } else if (timeType == 2) {//到达时间
                    tv_time.setText(time);
                    dataBeanMap.get(layoutPosition).endTime = time;//到达时间
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, true, false, false})
                .isCenterLabel(false)//是否显示为对齐样式
                .setDividerColor(context.getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Uses the position as the id; this class never calls setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class TravelTripHolder extends RecyclerView.ViewHolder {
        TextView tv_trip_pos;
        TextView tv_del_trip;
        TextView tv_travel_type;
        TextView tv_start_time;
        TextView tv_end_time;
        LinearLayout ll_travel_type;
        LinearLayout ll_start_time;
        LinearLayout ll_end_time;
        EditText edt_travel_addr;
        EditText edt_fellow_people;
        EditText edt_travel_cause;

        TravelTripHolder(View itemView) {
            super(itemView);
            tv_trip_pos = itemView.findViewById(R.id.tv_trip_pos);
            tv_del_trip = itemView.findViewById(R.id.tv_del_trip);
            tv_travel_type = itemView.findViewById(R.id.tv_travel_type);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            ll_travel_type = itemView.findViewById(R.id.ll_travel_type);
            ll_start_time = itemView.findViewById(R.id.ll_start_time);
            ll_end_time = itemView.findViewById(R.id.ll_end_time);
            edt_travel_addr = itemView.findViewById(R.id.edt_travel_addr);
            edt_fellow_people = itemView.findViewById(R.id.edt_fellow_people);
            edt_travel_cause = itemView.findViewById(R.id.edt_travel_cause);
        }
    }

    /**
     * 时间格式
     */
    private String getTime(Date date) {
        // Minutes and seconds are dropped, so 9:45 pm comes out with the hour part 21. A new
        // formatter with the default locale is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the adapter's own state.
     */
    public Map<Integer, TravelDataBean> getDataBeanMap() {
        return dataBeanMap;
    }

    /**
     * 获得行程
     */
    public String getTravelStr() {
        // No bean at all means no rows were set up; an empty string tells the caller it failed,
        // and a toast says why.
        if (dataBeanMap.size() == 0) {
            ToastUtil.showToast(context, context.getString(R.string.plz_add_travel_detail));
            return "";
        }
        List<TravelDataBean> beanList = new ArrayList<>();
        // HashMap does not promise key order, so the order of the JSON array follows the map's
        // iteration, not the trip numbers.
        for (Map.Entry<Integer, TravelDataBean> entry : dataBeanMap.entrySet()) {
            TravelDataBean travelDataBean = entry.getValue();
            if (TextUtils.isEmpty(travelDataBean.travelType)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_choose_travel_type));
                // break stops at the first incomplete bean, so only one toast shows, and beanList
                // ends up with fewer beans than the map.
                break;
            }
            if (TextUtils.isEmpty(travelDataBean.travelAddress)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_input_travel_addr));
                break;
            }
            if (TextUtils.isEmpty(travelDataBean.startTime)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_choose_start_time));
                break;
            }
            if (TextUtils.isEmpty(travelDataBean.endTime)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_choose_end_time));
                break;
            }
            if (TextUtils.isEmpty(travelDataBean.peerUserName)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_input_peer_name));
                break;
            }
            if (TextUtils.isEmpty(travelDataBean.travelRemake)) {
                ToastUtil.showToast(context, context.getString(R.string.plz_input_travel_cause));
                break;
            }
            beanList.add(travelDataBean);
        }
        // For example, with three beans where the second has no end time, beanList holds one bean
        // against three map entries, so the result is empty.
        if (beanList.size() == 0 || beanList.size() != dataBeanMap.size()) {//两者数量不一样则代表所有行程未填完
            return "";
        }
        return new Gson().toJson(beanList);
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only asks to hide the keyboard when the manager reports it active; the request is tied
        // to the window of the view that was tapped.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
