/*
 * Supplies a RecyclerView with a fixed number of rows, each inflated from the
 * recycler_personal_bind layout. Binding sets nothing, so every row shows the layout as defined.
 * The holder looks up two text views and a container once per inflated view.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class PersonalBindAdapter extends RecyclerView.Adapter<PersonalBindAdapter.PersonaalBindHolder>
{
    /**
     * Used only to obtain a LayoutInflater when rows are created.
     */
    private Context context;
    public PersonalBindAdapter(Context context)
    {
        this.context = context;
    }


    @Override
    public PersonaalBindHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PersonaalBindHolder(LayoutInflater.from(context).inflate(R.layout.recycler_personal_bind,parent,false));
    }

    @Override
    public void onBindViewHolder(PersonaalBindHolder holder, int position)
    {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always shows ten rows.
        return 10;
    }


    class PersonaalBindHolder extends RecyclerView.ViewHolder{
        TextView tvIccid;
        TextView tvAccNbr;
        LinearLayout llPersonalBind;
        /**
         * Runs once per inflated view, not per bind, so the lookups are cached while the view is
         * recycled.
         */
        PersonaalBindHolder(View itemView)
        {
            super(itemView);

            tvIccid = (TextView) itemView.findViewById(R.id.tv_iccid_num);
            tvAccNbr = (TextView) itemView.findViewById(R.id.tv_card_num);
            llPersonalBind = (LinearLayout) itemView.findViewById(R.id.ll_personal_bind);
        }
    }
}
