/*
 * Supplies six cells, each holding a PColumn. The values and color a cell gets depend only on the
 * index passed to the constructor, not on the cell position, so all six cells are given the same
 * data. getView reuses a recycled view when one is passed in and keeps its child views in the
 * view's tag through MyHolder.getMyHolder. setColors is a separate helper that gives a ProgressBar
 * a flat background color and a flat progress color.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelio.pipview.PColumn;
import com.evriren.frame.zswlinternal.R;

public class MyGradViewAdapter extends BaseAdapter {
    private Context mContext;
    private int index;
    public MyGradViewAdapter(Context mContext, int index) {
        this.mContext = mContext;
        this.index=index;
    }

    @Override
    public int getCount() {
          // The count is fixed and there is no backing data, so getItem returns null and every id
          // is 0.
          return 6;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_my_right_tb,viewGroup,false);
        }
        MyHolder  myHolder=MyHolder.getMyHolder(view);
        // An index outside 0 to 5 matches no case and leaves the PColumn as it was. For a recycled
        // view, that means the previous values stay.
        switch (index){
            case 0:
                myHolder.pcolumn.setData(200,500,mContext.getResources().getColor(R.color.text_abc2f9));
                break;
            case 1:
                myHolder.pcolumn.setData(520,1234,mContext.getResources().getColor(R.color.text_fa947f));
                break;
            case 2:
                myHolder.pcolumn.setData(560,888,mContext.getResources().getColor(R.color.text_92dbcc));
                break;
            case 3:
                myHolder.pcolumn.setData(100,500,mContext.getResources().getColor(R.color.text_88a3f9));
                break;
            case 4:
                myHolder.pcolumn.setData(400,790,mContext.getResources().getColor(R.color.text_fa7a8c));
                break;
            case 5:
                myHolder.pcolumn.setData(10000,10000,mContext.getResources().getColor(R.color.text_f2b26e));
                break;
        }
        return view;
    }

    static class MyHolder{
        TextView tv_name;
        PColumn pcolumn;
        public MyHolder(View view) {
            tv_name=(TextView) view.findViewById(R.id.tv_name);
            pcolumn=(PColumn) view.findViewById(R.id.pcolumn);
        }

        /**
         * The first call for a view creates the holder and stores it as the tag. Later calls on
         * the same recycled view return it without repeating findViewById. Any other kind of
         * object in the tag would fail the cast.
         */
        public static MyHolder getMyHolder(View view){
            MyHolder  myHolder= (MyHolder) view.getTag();
            if (myHolder==null){
                myHolder=new MyHolder(view);
                view.setTag(myHolder);
            }
            return myHolder;
        }
    }

    /**
     * Builds a three-layer progress drawable: the background plus separate clip layers of the same
     * color for secondary and primary progress.
     */
    public void setColors(ProgressBar progressBar, int colorBg, int colorProcess) {
        //设置progressBar背景色
        ClipDrawable bgClipDrawable = new ClipDrawable(
                new ColorDrawable(colorBg), Gravity.LEFT,
                ClipDrawable.VERTICAL);
        // Level 10000 is the ClipDrawable maximum, so the background is never clipped and fills
        // the whole bar.
        bgClipDrawable.setLevel(10000);

        //设置progressBar进度条颜色
        ClipDrawable progressClipDrawable = new ClipDrawable(new ColorDrawable(colorProcess), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        // Layers 1 and 2 are separate instances, so secondary and primary progress keep their own
        // clip levels.
        ClipDrawable secondaryClipDrawable = new ClipDrawable(new ColorDrawable(colorProcess), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        Drawable[] drawablelist = {bgClipDrawable, secondaryClipDrawable, progressClipDrawable};

        LayerDrawable progressLayerDrawable = new LayerDrawable(drawablelist);
        // The ids must follow the array order above. ProgressBar finds the background, secondary
        // and primary layers by these ids and sets the two progress layers' clip levels from its
        // values.
        progressLayerDrawable.setId(0, android.R.id.background);
        progressLayerDrawable.setId(1, android.R.id.secondaryProgress);
        progressLayerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(progressLayerDrawable);
    }

}
