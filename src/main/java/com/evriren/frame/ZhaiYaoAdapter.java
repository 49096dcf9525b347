/*
 * Fills a RecyclerView with three fixed rows inflated from item_recycler_zhaiyao, choosing each
 * row's label text by its position rather than from a data list.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class ZhaiYaoAdapter extends RecyclerView.Adapter<ZhaiYaoAdapter.ZhaiYaoHolder> {

     private Context context;

     public ZhaiYaoAdapter(Context context){
          this.context = context;
     }

     @Override
     public ZhaiYaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          return new ZhaiYaoHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_zhaiyao,parent,false));
     }

     @Override
     public void onBindViewHolder(ZhaiYaoHolder holder, int position) {
          // Positions 0 and 2 set the same label and position 1 sets a different one; getItemCount
          // limits positions to 0 through 2, so no other case is reached.
          switch (position){
               case 0:
                    holder.tvItemName.setText("项目协同支撑");
                    break;
               case 1:
                    holder.tvItemName.setText("测试支撑");
                    break;
               case 2:
                    holder.tvItemName.setText("项目协同支撑");
                    break;
          }
     }

     @Override
     public int getItemCount() {
          // A fixed count that must stay in step with the cases in onBindViewHolder.
          return 3;
     }

     class ZhaiYaoHolder extends RecyclerView.ViewHolder {

          TextView tvItemName;

          ZhaiYaoHolder(View itemView){
               super(itemView);
               tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
          }
     }
}
