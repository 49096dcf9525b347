/*
 * Static helpers that reach Android resources through the application-wide Context and push bean
 * data into dashboard widgets: text views, circular progress views, a pie chart and coloured dots.
 * Each dashboard section follows the same path. Selection flags pick one bean (index 0, 1 or 2)
 * from a list. The bean's numeric strings are parsed as fractions, shown as whole percentages
 * through the "percent" string resource, and scaled into progress values for the circles, and each
 * circle is then invalidated so it redraws. When no flag equals 1, or the list is too short for
 * the chosen index, the views keep whatever they showed before.
 */
package com.evriren.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.pipview.PercentPieView;
import com.evriren.bean.AnalysisBean;
import com.evriren.bean.AnalysisChildBean;
import com.evriren.bean.BusinessQualityBean;
import com.evriren.bean.CompanyViewBean;
import com.evriren.bean.HomeBusinessDevBean;
import com.evriren.bean.RiskPreventBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.view.CircleProgressViewHalf;
import com.evriren.view.CircleProgressViewTwo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 资源获取与各指标界面的数据设置
 */
public class UIUtils {

    // 获得上下文
    public static Context getContext() {
        // Every resource lookup below goes through this application-level Context, so none of the
        // helpers needs an Activity reference passed in.
        return MyApplication.getContext();
    }

    /**
     * Shared entry point for the string, drawable and colour lookups that follow; an unknown id
     * throws Resources.NotFoundException at the lookup.
     */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 用字符串资源作格式，填入内容
     *
     * @param id
     * @param content
     */
    public static String format(int id, String content) {
        // The string resource is used as a java.lang.String format pattern and its specifiers are
        // filled with content; the whole-percent strings built below are passed here with
        // R.string.percent, so the surrounding text comes from that resource and only the number
        // comes from code.
        String str = String.format(UIUtils.getResources().getString(id),
                content);
        return str;
    }

    // 字符资源
    public static String getResString(int resId) {
        return getResources().getString(resId);
    }

    // 图片
    public static Drawable getDrawable(int id) {
        // Resources.getDrawable(int) is the single-argument form that applies no theme, so themed
        // attributes inside the drawable are not resolved.
        Drawable drawable = getResources().getDrawable(id);
        return drawable;
    }

    // 颜色
    public static int getColorResources(int id) {
        // Like getDrawable above, this is the single-argument form and resolves the colour without
        // a theme.
        return getResources().getColor(id);
    }

    //逗号分割
    public static String addComma(String str) {
        // The pattern ",###" groups the integer part in threes and allows no fraction digits, so
        // any fraction is rounded with DecimalFormat's default half-even mode: "1234567" gives
        // "1,234,567" and "1234.5" gives "1,234". The grouping symbol follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so only numeric strings may be passed.
        String result = decimalFormat.format(Double.parseDouble(str));      //format 返回的是字符
        return result;
    }

    /**
     * 设置 业务质量 的指标
     */
    public static void setBusinessQualityView(int isBusinessquawholenetSelected, int isBusinessquabroadbandSelected, int isBusinessquanbSelected, List<BusinessQualityBean> qualityBeanlist, TextView tvOutaccount,
                                              TextView tvJihuo, TextView tvActive, CircleProgressViewTwo outAccCircle, CircleProgressViewTwo jihuoCircle, CircleProgressViewTwo activeCircle) {
        // The three flags are tested in this order and only the first equal to 1 is used,
        // selecting bean 0, 1 or 2. The size check guards that index, so a short list leaves the
        // six views unchanged instead of throwing.
        if (isBusinessquawholenetSelected == 1) {
            if (qualityBeanlist.size() >= 1) {
                BusinessQualityBean businessQualityBean = qualityBeanlist.get(0);
                // Each rate string is read as a fraction and scaled to a whole percent with
                // half-even rounding; the float product goes into BigDecimal as its exact binary
                // value, so "0.856" becomes about 85.6 and then "86". A null or non-numeric rate
                // throws here, before any view has been touched.
                String percentOutacc = new BigDecimal(Float.parseFloat(businessQualityBean.outaccRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentJihuo = new BigDecimal(Float.parseFloat(businessQualityBean.activationRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentActive = new BigDecimal(Float.parseFloat(businessQualityBean.activeRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                tvOutaccount.setText(UIUtils.format(R.string.percent, percentOutacc));
                tvJihuo.setText(UIUtils.format(R.string.percent, percentJihuo));
                tvActive.setText(UIUtils.format(R.string.percent, percentActive));
                // Circle progress is the same fraction scaled to 360 and truncated by the int
                // cast, so "0.856" gives 308 (from 308.16); it is not rounded like the text, so
                // text and arc can differ slightly.
                outAccCircle.setProgress((int) (Float.parseFloat(businessQualityBean.outaccRate) * 360));
                // Stroke width and type are set again on every call, before invalidate; types 0, 1
                // and 2 keep the three circles apart, and setBusinessChoosedView passes the same
                // numbers so both entry points draw alike.
                outAccCircle.setmCircleLineStrokeWidth(7);
                outAccCircle.setType(0);
                // invalidate() schedules a redraw so the new progress, width and type appear on
                // the next frame; without it the circle can keep showing its old arc.
                outAccCircle.invalidate();
                jihuoCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activationRate) * 360));
                jihuoCircle.setmCircleLineStrokeWidth(7);
                jihuoCircle.setType(1);
                jihuoCircle.invalidate();
                activeCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activeRate) * 360));
                activeCircle.setmCircleLineStrokeWidth(7);
                activeCircle.setType(2);
                activeCircle.invalidate();
            }
        } else if (isBusinessquabroadbandSelected == 1) {
            // Same conversion and circle settings as the first branch, applied to bean 1; needs at
            // least two beans in the list.
            if (qualityBeanlist.size() >= 2) {
                BusinessQualityBean businessQualityBean = qualityBeanlist.get(1);
                String percentOutacc = new BigDecimal(Float.parseFloat(businessQualityBean.outaccRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentJihuo = new BigDecimal(Float.parseFloat(businessQualityBean.activationRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentActive = new BigDecimal(Float.parseFloat(businessQualityBean.activeRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                tvOutaccount.setText(UIUtils.format(R.string.percent, percentOutacc));
                tvJihuo.setText(UIUtils.format(R.string.percent, percentJihuo));
                tvActive.setText(UIUtils.format(R.string.percent, percentActive));
                outAccCircle.setProgress((int) (Float.parseFloat(businessQualityBean.outaccRate) * 360));
                outAccCircle.setmCircleLineStrokeWidth(7);
                outAccCircle.setType(0);
                outAccCircle.invalidate();
                jihuoCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activationRate) * 360));
                jihuoCircle.setmCircleLineStrokeWidth(7);
                jihuoCircle.setType(1);
                jihuoCircle.invalidate();
                activeCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activeRate) * 360));
                activeCircle.setmCircleLineStrokeWidth(7);
                activeCircle.setType(2);
                activeCircle.invalidate();
            }
        } else if (isBusinessquanbSelected == 1) {
            // Same steps again, applied to bean 2; needs at least three beans in the list.
            if (qualityBeanlist.size() >= 3) {
                BusinessQualityBean businessQualityBean = qualityBeanlist.get(2);
                String percentOutacc = new BigDecimal(Float.parseFloat(businessQualityBean.outaccRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentJihuo = new BigDecimal(Float.parseFloat(businessQualityBean.activationRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                String percentActive = new BigDecimal(Float.parseFloat(businessQualityBean.activeRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
                tvOutaccount.setText(UIUtils.format(R.string.percent, percentOutacc));
                tvJihuo.setText(UIUtils.format(R.string.percent, percentJihuo));
                tvActive.setText(UIUtils.format(R.string.percent, percentActive));
                outAccCircle.setProgress((int) (Float.parseFloat(businessQualityBean.outaccRate) * 360));
                outAccCircle.setmCircleLineStrokeWidth(7);
                outAccCircle.setType(0);
                outAccCircle.invalidate();
                jihuoCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activationRate) * 360));
                jihuoCircle.setmCircleLineStrokeWidth(7);
                jihuoCircle.setType(1);
                jihuoCircle.invalidate();
                activeCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activeRate) * 360));
                activeCircle.setmCircleLineStrokeWidth(7);
                activeCircle.setType(2);
                activeCircle.invalidate();
            }
        }
    }

    //设置总部选择后的View
    public static void setBusinessChoosedView(BusinessQualityBean businessQualityBean, TextView tvOutaccount,
                                              TextView tvJihuo, TextView tvActive, CircleProgressViewTwo outAccCircle, CircleProgressViewTwo jihuoCircle, CircleProgressViewTwo activeCircle) {
        // Draws one already chosen bean with exactly the conversions and circle settings of
        // setBusinessQualityView. A null bean leaves all six views untouched, but a null or
        // non-numeric rate inside a non-null bean still throws.
        if (businessQualityBean != null) {
            String percentOutacc = new BigDecimal(Float.parseFloat(businessQualityBean.outaccRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
            String percentJihuo = new BigDecimal(Float.parseFloat(businessQualityBean.activationRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
            String percentActive = new BigDecimal(Float.parseFloat(businessQualityBean.activeRate) * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
            tvOutaccount.setText(UIUtils.format(R.string.percent, percentOutacc));
            tvJihuo.setText(UIUtils.format(R.string.percent, percentJihuo));
            tvActive.setText(UIUtils.format(R.string.percent, percentActive));
            outAccCircle.setProgress((int) (Float.parseFloat(businessQualityBean.outaccRate) * 360));
            outAccCircle.setmCircleLineStrokeWidth(7);
            outAccCircle.setType(0);
            outAccCircle.invalidate();
            jihuoCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activationRate) * 360));
            jihuoCircle.setmCircleLineStrokeWidth(7);
            jihuoCircle.setType(1);
            jihuoCircle.invalidate();
            activeCircle.setProgress((int) (Float.parseFloat(businessQualityBean.activeRate) * 360));
            activeCircle.setmCircleLineStrokeWidth(7);
            activeCircle.setType(2);
            activeCircle.invalidate();
        }
    }

    //首次加载界面  企业视图的三个数据
    public static void setCompanyView(int isBusinessviewwholenetSelected,
                                      int isBusinessviewbroadbandSelected,
                                      int isBusinessviewnbSelected,
                                      List<CompanyViewBean> companyViewBeanList,
                                      TextView tvUsernum,
                                      TextView tvQianfeinum,
                                      TextView tvOutaccincome){
        // Same first-flag-wins selection of index 0, 1 or 2 with a matching size check as in
        // setBusinessQualityView; here the three values are shown as the raw strings from the
        // bean, with no parsing or percent formatting.
        if (isBusinessviewwholenetSelected==1){
            if (companyViewBeanList.size()>=1){
                CompanyViewBean companyViewBean = companyViewBeanList.get(0);
                // A null entry in the list is skipped, so the three text views keep their current
                // text.
                if (companyViewBean!=null){
                    tvUsernum.setText(companyViewBean.custCount);
                    tvQianfeinum.setText(companyViewBean.arrCustCount);
                    tvOutaccincome.setText(companyViewBean.outAccIncome);
                }
            }
        }else if (isBusinessviewbroadbandSelected==1){
            if (companyViewBeanList.size()>=2){
                CompanyViewBean companyViewBean = companyViewBeanList.get(1);
                if (companyViewBean!=null){
                    tvUsernum.setText(companyViewBean.custCount);
                    tvQianfeinum.setText(companyViewBean.arrCustCount);
                    tvOutaccincome.setText(companyViewBean.outAccIncome);
                }
            }
        }else if (isBusinessviewnbSelected==1){
            if (companyViewBeanList.size()>=3){
                CompanyViewBean companyViewBean = companyViewBeanList.get(2);
                if (companyViewBean!=null){
                    tvUsernum.setText(companyViewBean.custCount);
                    tvQianfeinum.setText(companyViewBean.arrCustCount);
                    tvOutaccincome.setText(companyViewBean.outAccIncome);
                }
            }
        }
    }

    //总部选择总部后的 企业视图的三个数据
    public static void setCompanyChoosedView(CompanyViewBean companyViewBean,TextView tvUsernum,TextView tvQianfeinum,TextView tvOutaccincome){
        // A null bean means there is nothing to show, so the three views keep their current text.
        if (companyViewBean!=null){
            tvUsernum.setText(companyViewBean.custCount);
            tvQianfeinum.setText(companyViewBean.arrCustCount);
            tvOutaccincome.setText(companyViewBean.outAccIncome);
        }
    }

    //首次加载 行业分析
    public static void setAnalysisView(View view, List<AnalysisBean> analysisBeanList, int isIndusAnlawholenetSelected, int isIndusAnlabroadbandSelected, int isIndusAnlanbSelected) {
        // All views are looked up inside the given root before any flag is tested, so the layout
        // must contain these ids; findViewById returns null for a missing id, and that null only
        // fails later, when its row is filled.
        PercentPieView percentPieView = (PercentPieView) view.findViewById(R.id.percentPieView);    // 百分比饼图
        View view1Dian = view.findViewById(R.id.view1_dian);   // 第一个点
        TextView tv1Num = (TextView) view.findViewById(R.id.tv1_number);
        TextView tv1Name = (TextView) view.findViewById(R.id.tv1_name);
        View view2Dian = view.findViewById(R.id.view2_dian);
        TextView tv2Num = (TextView) view.findViewById(R.id.tv2_number);
        TextView tv2Name = (TextView) view.findViewById(R.id.tv2_name);
        View view3Dian = view.findViewById(R.id.view3_dian);
        TextView tv3Num = (TextView) view.findViewById(R.id.tv3_number);
        TextView tv3Name = (TextView) view.findViewById(R.id.tv3_name);
        View view4Dian = view.findViewById(R.id.view4_dian);
        TextView tv4Num = (TextView) view.findViewById(R.id.tv4_number);
        TextView tv4Name = (TextView) view.findViewById(R.id.tv4_name);
        View view5Dian = view.findViewById(R.id.view5_dian);
        TextView tv5Num = (TextView) view.findViewById(R.id.tv5_number);
        TextView tv5Name = (TextView) view.findViewById(R.id.tv5_name);
        View view6Dian = view.findViewById(R.id.view6_dian);
        TextView tv6Num = (TextView) view.findViewById(R.id.tv6_number);
        TextView tv6Name = (TextView) view.findViewById(R.id.tv6_name);

        // The chosen bean must hold at least ten child entries: 0 to 5 fill the six legend rows
        // and 0 to 9 all feed the pie chart. A shorter childBeanList throws
        // IndexOutOfBoundsException partway through, after some rows have already been updated.
        if (isIndusAnlawholenetSelected == 1) {
            if (analysisBeanList.size() >= 1) {
                // Position alone decides which row and slice each child fills; nothing here
                // matches children by name.
                AnalysisBean analysisBean = analysisBeanList.get(0);
                //分行业 第一个
                AnalysisChildBean analysisChildBean1 = analysisBean.childBeanList.get(0);
                setPerAnalysisView(view1Dian, tv1Num, tv1Name, analysisChildBean1);
                //分行业 第二个
                AnalysisChildBean analysisChildBean2 = analysisBean.childBeanList.get(1);
                setPerAnalysisView(view2Dian, tv2Num, tv2Name, analysisChildBean2);
                //分行业 第三个
                AnalysisChildBean analysisChildBean3 = analysisBean.childBeanList.get(2);
                setPerAnalysisView(view3Dian, tv3Num, tv3Name, analysisChildBean3);
                //分行业 第四个
                AnalysisChildBean analysisChildBean4 = analysisBean.childBeanList.get(3);
                setPerAnalysisView(view4Dian, tv4Num, tv4Name, analysisChildBean4);
                //分行业 第五个
                AnalysisChildBean analysisChildBean5 = analysisBean.childBeanList.get(4);
                setPerAnalysisView(view5Dian, tv5Num, tv5Name, analysisChildBean5);
                //分行业 第六个
                AnalysisChildBean analysisChildBean6 = analysisBean.childBeanList.get(5);
                setPerAnalysisView(view6Dian, tv6Num, tv6Name, analysisChildBean6);

                //接下来是分能力的
                AnalysisChildBean analysisChildBean7 = analysisBean.childBeanList.get(6);
                // These four entries have no legend row of their own and appear only as slices of
                // the pie chart.
                AnalysisChildBean analysisChildBean8 = analysisBean.childBeanList.get(7);
                AnalysisChildBean analysisChildBean9 = analysisBean.childBeanList.get(8);
                AnalysisChildBean analysisChildBean10 = analysisBean.childBeanList.get(9);

                //中间的饼图
                setPercentPieView(percentPieView, analysisChildBean1, analysisChildBean2, analysisChildBean3,
                        analysisChildBean4, analysisChildBean5, analysisChildBean6,analysisChildBean7,analysisChildBean8,analysisChildBean9,analysisChildBean10);
            }
        } else if (isIndusAnlabroadbandSelected == 1) {
            if (analysisBeanList.size() >= 2) {
                AnalysisBean analysisBean = analysisBeanList.get(1);
                //分行业 第一个
                AnalysisChildBean analysisChildBean1 = analysisBean.childBeanList.get(0);
                setPerAnalysisView(view1Dian, tv1Num, tv1Name, analysisChildBean1);
                //分行业 第二个
                AnalysisChildBean analysisChildBean2 = analysisBean.childBeanList.get(1);
                setPerAnalysisView(view2Dian, tv2Num, tv2Name, analysisChildBean2);
                //分行业 第三个
                AnalysisChildBean analysisChildBean3 = analysisBean.childBeanList.get(2);
                setPerAnalysisView(view3Dian, tv3Num, tv3Name, analysisChildBean3);
                //分行业 第四个
                AnalysisChildBean analysisChildBean4 = analysisBean.childBeanList.get(3);
                setPerAnalysisView(view4Dian, tv4Num, tv4Name, analysisChildBean4);
                //分行业 第五个
                AnalysisChildBean analysisChildBean5 = analysisBean.childBeanList.get(4);
                setPerAnalysisView(view5Dian, tv5Num, tv5Name, analysisChildBean5);
                //分行业 第六个
                AnalysisChildBean analysisChildBean6 = analysisBean.childBeanList.get(5);
                setPerAnalysisView(view6Dian, tv6Num, tv6Name, analysisChildBean6);

                //接下来是分能力的
                AnalysisChildBean analysisChildBean7 = analysisBean.childBeanList.get(6);
                AnalysisChildBean analysisChildBean8 = analysisBean.childBeanList.get(7);
                AnalysisChildBean analysisChildBean9 = analysisBean.childBeanList.get(8);
                AnalysisChildBean analysisChildBean10 = analysisBean.childBeanList.get(9);

                // Same ten children as the first branch, taken from bean 1.
                setPercentPieView(percentPieView, analysisChildBean1, analysisChildBean2, analysisChildBean3,
                        analysisChildBean4, analysisChildBean5, analysisChildBean6,analysisChildBean7,analysisChildBean8,analysisChildBean9,analysisChildBean10);
            }
        } else if (isIndusAnlanbSelected == 1) {
            if (analysisBeanList.size() >= 3) {
                AnalysisBean analysisBean = analysisBeanList.get(2);
                //分行业 第一个
                AnalysisChildBean analysisChildBean1 = analysisBean.childBeanList.get(0);
                setPerAnalysisView(view1Dian, tv1Num, tv1Name, analysisChildBean1);
                //分行业 第二个
                AnalysisChildBean analysisChildBean2 = analysisBean.childBeanList.get(1);
                setPerAnalysisView(view2Dian, tv2Num, tv2Name, analysisChildBean2);
                //分行业 第三个
                AnalysisChildBean analysisChildBean3 = analysisBean.childBeanList.get(2);
                setPerAnalysisView(view3Dian, tv3Num, tv3Name, analysisChildBean3);
                //分行业 第四个
                AnalysisChildBean analysisChildBean4 = analysisBean.childBeanList.get(3);
                setPerAnalysisView(view4Dian, tv4Num, tv4Name, analysisChildBean4);
                //分行业 第五个
                AnalysisChildBean analysisChildBean5 = analysisBean.childBeanList.get(4);
                setPerAnalysisView(view5Dian, tv5Num, tv5Name, analysisChildBean5);
                //分行业 第六个
                AnalysisChildBean analysisChildBean6 = analysisBean.childBeanList.get(5);
                setPerAnalysisView(view6Dian, tv6Num, tv6Name, analysisChildBean6);

                //接下来是分能力的
                AnalysisChildBean analysisChildBean7 = analysisBean.childBeanList.get(6);
                AnalysisChildBean analysisChildBean8 = analysisBean.childBeanList.get(7);
                AnalysisChildBean analysisChildBean9 = analysisBean.childBeanList.get(8);
                AnalysisChildBean analysisChildBean10 = analysisBean.childBeanList.get(9);

                // Same ten children, taken from bean 2.
                setPercentPieView(percentPieView, analysisChildBean1, analysisChildBean2, analysisChildBean3,
                        analysisChildBean4, analysisChildBean5, analysisChildBean6,analysisChildBean7,analysisChildBean8,analysisChildBean9,analysisChildBean10);
            }
        }
    }

    //百分比饼图 数据设置
    private static void setPercentPieView(PercentPieView percentPieView, AnalysisChildBean analysisChildBean1,
                                          AnalysisChildBean analysisChildBean2, AnalysisChildBean analysisChildBean3,
                                          AnalysisChildBean analysisChildBean4, AnalysisChildBean analysisChildBean5,
                                          AnalysisChildBean analysisChildBean6, AnalysisChildBean analysisChildBean7,
                                          AnalysisChildBean analysisChildBean8, AnalysisChildBean analysisChildBean9,
                                          AnalysisChildBean analysisChildBean10) {
        // Slice values are pct_val times 100, truncated by the int cast: "0.375" gives 37, while
        // the legend text for the same child rounds half-even to "38". The data, name and colour
        // arrays are built in the same child order, so index i of each one describes child i.
        int[] data = new int[]{(int) (Float.parseFloat(analysisChildBean1.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean2.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean3.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean4.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean5.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean6.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean7.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean8.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean9.pct_val) * 100),
                (int) (Float.parseFloat(analysisChildBean10.pct_val) * 100)};
        // Names are passed on exactly as stored in the beans, with no trimming or null check.
        String[] name = new String[]{analysisChildBean1.industry_name, analysisChildBean2.industry_name, analysisChildBean3.industry_name,
                analysisChildBean4.industry_name, analysisChildBean5.industry_name, analysisChildBean6.industry_name,
                analysisChildBean7.industry_name, analysisChildBean8.industry_name, analysisChildBean9.industry_name, analysisChildBean10.industry_name};
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and a few colour names,
        // and throws IllegalArgumentException for anything else, so each of the ten children needs
        // a valid colour string or the chart is not updated.
        int[] colors = new int[]{Color.parseColor(analysisChildBean1.color), Color.parseColor(analysisChildBean2.color), Color.parseColor(analysisChildBean3.color),
                Color.parseColor(analysisChildBean4.color), Color.parseColor(analysisChildBean5.color), Color.parseColor(analysisChildBean6.color)
                , Color.parseColor(analysisChildBean7.color)
                , Color.parseColor(analysisChildBean8.color)
                , Color.parseColor(analysisChildBean9.color)
                , Color.parseColor(analysisChildBean10.color)};
        // No normalisation is done first; the ten values are handed over as they are, whatever
        // their sum.
        percentPieView.setData(data, name, colors);
    }

    // 设置行业分析 数据（共用）
    private static void setPerAnalysisView(View viewDian, TextView tvNum, TextView tvName, AnalysisChildBean analysisChildBean1) {
        // The dot's background must be a GradientDrawable or the cast throws ClassCastException.
        // mutate() gives this view its own drawable state, so setting the colour does not also
        // recolour other views whose backgrounds come from the same resource.
        GradientDrawable myGrad1 = (GradientDrawable) viewDian.getBackground().mutate();
        myGrad1.setColor(Color.parseColor(analysisChildBean1.color));
        // The legend text rounds half-even, unlike the truncation used for the pie slice: "0.375"
        // is 37.5 and shows as "38", while "0.125" is 12.5 and shows as "12".
        float percent1 = Float.parseFloat(analysisChildBean1.pct_val);
        String percentStr1 = new BigDecimal(percent1 * 100).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
        tvNum.setText(UIUtils.format(R.string.percent, percentStr1));
        tvName.setText(analysisChildBean1.industry_name);
    }

    // 风险预防 设置数据
    public static void setRiskPreView(View view, List<RiskPreventBean> riskPreventBeanList, int isRiskprewholenetSelected, int isRiskprebroadbandSelected, int isRiskprenbSelected) {
        // The six views are found before the flags are tested; the same first-flag-wins selection
        // of bean 0, 1 or 2 follows, and a list too short for the chosen index changes nothing.
        CircleProgressViewHalf circleProgressminrate = (CircleProgressViewHalf) view.findViewById(R.id.circle_half_min_rate);
        TextView tvMinrate = (TextView) view.findViewById(R.id.tv_min_rate);
        CircleProgressViewHalf circleProgressrealname = (CircleProgressViewHalf) view.findViewById(R.id.circle_real_name_rate);
        TextView tvRealnamerate = (TextView) view.findViewById(R.id.tv_real_name_rate);
        CircleProgressViewHalf circleProgressbindrate = (CircleProgressViewHalf) view.findViewById(R.id.circle_card_bind_rate);
        TextView tvBindrate = (TextView) view.findViewById(R.id.tv_card_bind_rate);
        //最小化率、实名制率、绑卡率  数据设置
        if (isRiskprewholenetSelected == 1) {
            if (riskPreventBeanList.size() >= 1) {
                RiskPreventBean riskPreventBean = riskPreventBeanList.get(0);
                setPerPercentView(circleProgressminrate, tvMinrate, circleProgressrealname, tvRealnamerate, circleProgressbindrate, tvBindrate, riskPreventBean);
            }
        } else if (isRiskprebroadbandSelected == 1) {
            if (riskPreventBeanList.size() >= 2) {
                RiskPreventBean riskPreventBean = riskPreventBeanList.get(1);
                setPerPercentView(circleProgressminrate, tvMinrate, circleProgressrealname, tvRealnamerate, circleProgressbindrate, tvBindrate, riskPreventBean);
            }
        } else if (isRiskprenbSelected == 1) {
            if (riskPreventBeanList.size() >= 3) {
                RiskPreventBean riskPreventBean = riskPreventBeanList.get(2);
                setPerPercentView(circleProgressminrate, tvMinrate, circleProgressrealname, tvRealnamerate, circleProgressbindrate, tvBindrate, riskPreventBean);
            }
        }
    }

    private static void setPerPercentView(CircleProgressViewHalf circleProgressminrate, TextView tvMinrate, CircleProgressViewHalf circleProgressrealname, TextView tvRealnamerate, CircleProgressViewHalf circleProgressbindrate, TextView tvBindrate, RiskPreventBean riskPreventBean) {
        // Each of the three rates goes through the same steps: it is parsed as a fraction, shown
        // as a whole percent cut toward zero (ROUND_DOWN, not the half-even used by the quality
        // and analysis helpers), and then set as half-circle progress. "0.999" therefore shows
        // "99", never "100".
        float percentMinrate = Float.parseFloat(riskPreventBean.minRate);
        String percentMinrateStr = new BigDecimal(percentMinrate * 100).setScale(0, BigDecimal.ROUND_DOWN).toString();
        tvMinrate.setText(UIUtils.format(R.string.percent, percentMinrateStr));
        // Progress is the fraction scaled to 240 and truncated, so a rate of 1 gives 240 and "0.5"
        // gives 120; this differs from the 360 scale used for CircleProgressViewTwo in this class.
        circleProgressminrate.setProgress((int) (240 * percentMinrate));
        // All three half circles get type 1, and no stroke width is set for them, unlike the
        // CircleProgressViewTwo setups.
        circleProgressminrate.setType(1);
        circleProgressminrate.invalidate();
        // Real-name rate: same parse, ROUND_DOWN text and 240-scale progress as above.
        float percentRealname = Float.parseFloat(riskPreventBean.realRate);
        String percentRealrateStr = new BigDecimal(percentRealname * 100).setScale(0, BigDecimal.ROUND_DOWN).toString();
        tvRealnamerate.setText(UIUtils.format(R.string.percent, percentRealrateStr));
        circleProgressrealname.setProgress((int) (240 * percentRealname));
        circleProgressrealname.setType(1);
        circleProgressrealname.invalidate();
        // Card-bind rate: same parse, ROUND_DOWN text and 240-scale progress as above.
        float percentCardbind = Float.parseFloat(riskPreventBean.cardBindRate);
        String percentCardbindStr = new BigDecimal(percentCardbind * 100).setScale(0, BigDecimal.ROUND_DOWN).toString();
        tvBindrate.setText(UIUtils.format(R.string.percent, percentCardbindStr));
        circleProgressbindrate.setProgress((int) (240 * percentCardbind));
        circleProgressbindrate.setType(1);
        circleProgressbindrate.invalidate();
    }

    /**
     * 业务拓展的指标
     */
    public static void setBusinessDevView(View view, List<HomeBusinessDevBean> devBeanList, int isBusinessdevwholenetSelected, int isBusinessdevbroadbandSelected, int isBusinessdevnbSelected) {
        // The nine views are found in the given root first; the flags then pick bean 0, 1 or 2 as
        // in the other sections, with a matching size check.
        CircleProgressViewTwo circleViewout = (CircleProgressViewTwo) view.findViewById(R.id.circle_view_out);
        CircleProgressViewTwo circleViewinside = (CircleProgressViewTwo) view.findViewById(R.id.circle_view_inside);
        TextView tvCompleterate = (TextView) view.findViewById(R.id.tv_finish_percent);
        TextView tvSign = (TextView) view.findViewById(R.id.tv_sign);
        TextView tvTrendpercent = (TextView) view.findViewById(R.id.tv_trend_percent);
        TextView tvUserarrive = (TextView) view.findViewById(R.id.tv_jihuo_num);
        TextView tvJihuoarrive = (TextView) view.findViewById(R.id.tv_growth_num);
        TextView tvNetyeargrowth = (TextView) view.findViewById(R.id.tv_dismantling);
        ImageView imgTrend = (ImageView) view.findViewById(R.id.img_trend);
        if (isBusinessdevwholenetSelected == 1) {
            if (devBeanList.size() >= 1) {
                HomeBusinessDevBean homeBusinessDevBean = devBeanList.get(0);
                setPerBusinessDevView(circleViewout, circleViewinside, tvCompleterate, tvSign, tvTrendpercent, tvUserarrive, tvJihuoarrive, tvNetyeargrowth, imgTrend, homeBusinessDevBean);
            }
        } else if (isBusinessdevbroadbandSelected == 1) {
            if (devBeanList.size() >= 2) {
                HomeBusinessDevBean homeBusinessDevBean = devBeanList.get(1);
                setPerBusinessDevView(circleViewout, circleViewinside, tvCompleterate, tvSign, tvTrendpercent, tvUserarrive, tvJihuoarrive, tvNetyeargrowth, imgTrend, homeBusinessDevBean);
            }
        } else if (isBusinessdevnbSelected == 1) {
            if (devBeanList.size() >= 3) {
                HomeBusinessDevBean homeBusinessDevBean = devBeanList.get(2);
                setPerBusinessDevView(circleViewout, circleViewinside, tvCompleterate, tvSign, tvTrendpercent, tvUserarrive, tvJihuoarrive, tvNetyeargrowth, imgTrend, homeBusinessDevBean);
            }
        }
    }

    private static void setPerBusinessDevView(CircleProgressViewTwo circleViewout,
                                              CircleProgressViewTwo circleViewinside,
                                              TextView tvCompleterate,
                                              TextView tvSign,
                                              TextView tvTrendpercent,
                                              TextView tvUserarrive,
                                              TextView tvJihuoarrive,
                                              TextView tvNetyeargrowth,
                                              ImageView imgTrend,
                                              HomeBusinessDevBean homeBusinessDevBean) {
        // The outer ring shows netgrowthSeque and the inner ring netgrowthComrate, both scaled to
        // 360 and truncated, so "0.25" gives 90. Types 3 and 4 keep these rings apart from types 0
        // to 2 used for the quality circles.
        float netgrowthSeque = Float.parseFloat(homeBusinessDevBean.netgrowthSeque);
        circleViewout.setProgress((int) (netgrowthSeque * 360));
        circleViewout.setmCircleLineStrokeWidth(7);
        circleViewout.setType(3);
        circleViewout.invalidate();

        float netgrowthComrate = Float.parseFloat(homeBusinessDevBean.netgrowthComrate);
        circleViewinside.setProgress((int) (netgrowthComrate * 360));
        circleViewinside.setmCircleLineStrokeWidth(7);
        circleViewinside.setType(4);
        circleViewinside.invalidate();

        // Only the inner ring's rate gets a percent text, cut toward zero; netgrowthSeque is shown
        // only as the outer arc.
        String netgrowthComrateStr = new BigDecimal(netgrowthComrate * 100).setScale(0, BigDecimal.ROUND_DOWN).toString();
        tvCompleterate.setText(UIUtils.format(R.string.percent, netgrowthComrateStr));
        // Only an exact "+" gives the up arrow; "-", an empty string or null all give trend_down,
        // and "+".equals never throws on a null argument.
        imgTrend.setImageResource("+".equals(homeBusinessDevBean.addSub) ? R.drawable.trend_up : R.drawable.trend_down);
        // The sign text and the arrow come from the same field, so they agree; growthRate,
        // userArrive, activeArrive and netgrowthYear are shown as raw strings, with no parsing.
        tvSign.setText(homeBusinessDevBean.addSub);
        tvTrendpercent.setText(homeBusinessDevBean.growthRate);
        tvUserarrive.setText(homeBusinessDevBean.userArrive);
        tvJihuoarrive.setText(homeBusinessDevBean.activeArrive);
        tvNetyeargrowth.setText(homeBusinessDevBean.netgrowthYear);
    }

}
