/*
 * Static lookup from a tab position to a fragment for several tabbed screens: main, news, exam,
 * cost, business, custom, discount, travel, leave and overtime. Each create method follows the
 * same pattern with its own map. It looks the position up, and on a miss builds the fragment class
 * that the position selects. A position outside the method's range stores null under that key and
 * returns null, so callers must stay in range. The maps are static and shared by every caller in
 * the process.
 */
package com.evriren.ui.fragment;

import com.caltelio.repository.RepositoryFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment的工厂类
 */
public class FragmentFactory {
    /**
     * One map per create method, keyed by tab position.
     */
    private static Map<Integer, BaseFragment> fragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> newsFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> businessFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> customFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> travelFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> leaveFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> overtimeFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> examinationFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> costFragmentMap = new HashMap<Integer, BaseFragment>();
    private static Map<Integer, BaseFragment> discountFragmentMap = new HashMap<Integer, BaseFragment>();
    /**
     * Main tabs: 0 HomeFragment, 1 NewsFragment, 2 WorkFragment, 3 RepositoryFragment from another
     * package, 4 MineFragment. Example: create(2) on a miss returns a new WorkFragment; create(7)
     * stores null for 7 and returns null.
     */
    public static BaseFragment create(int position) {
        BaseFragment fragment = fragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new HomeFragment();
            } else if (position == 1) {
                fragment = new NewsFragment();
            } else if (position == 2) {
                fragment = new WorkFragment();
            }  else if (position == 3) {
                fragment = new RepositoryFragment();
            } else if (position == 4) {
                fragment = new MineFragment();
            } else {
                // Reached only for positions outside 0 to 4, where fragment is still null.
                fragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * News tabs 0 to 2, with the same miss handling as create.
     */
    public static BaseFragment createNewsFragment(int position) {
        BaseFragment fragment = newsFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new NewsTotalFragment();
            } else if (position == 1) {
                fragment = new FrontLineBraceFragment();
            } else if (position == 2) {
                fragment = new SystemNotifyFragment();
            } else {
                newsFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * Exam tabs: 0 BeingExamFragment, 1 ExamCollectionFragment.
     */
    public static BaseFragment createExamFragment(int position) {
        BaseFragment fragment = examinationFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new BeingExamFragment();
            } else if (position == 1) {
                fragment = new ExamCollectionFragment();
            } else {
                examinationFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * Cost tabs 0 to 5; position 3 gives FlowPoolflowFragment. The position alone picks the class,
     * so tab order must match these numbers.
     */
    public static BaseFragment createCostFragment(int position) {
        BaseFragment fragment = costFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new SingleCardFlowFragment();
            } else if (position == 1) {
                fragment = new SingleCardSpeechFragment();
            } else if (position == 2) {
                fragment = new SingleCardSmsFragment();
            } else if (position == 3) {
                fragment = new FlowPoolflowFragment();
            } else if (position == 4) {
                fragment = new AuthorizationDiscountFragment();
            } else if (position == 5) {
                fragment = new VolumeDiscountFragment();
            } else {
                costFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }


    /**
     * Business tabs 0 to 3.
     */
    public static BaseFragment createBusinessFragment(int position) {
        BaseFragment fragment = businessFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new NetAnnualIncreaseFragment();
            } else if (position == 1) {
                fragment =new ActiveDegreeFragment();
            } else if (position == 2) {
                fragment = new IncreaseAndLossFragment();
            } else if (position == 3) {
                fragment = new OutOfAccountFragment();
            } else {
                businessFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * Custom tabs 0 to 2.
     */
    public static BaseFragment createCustomFragment(int position) {
        BaseFragment fragment = customFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new OverViewFragment();
            } else if (position == 1) {
                fragment = new SimCardFragment();
            } else if (position == 2) {
                fragment = new OrderFollowFragment();
            } else {
                customFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * Discount tabs 0 to 3.
     */
    public static BaseFragment createDiscountFragment(int position) {
        BaseFragment fragment = discountFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new SingleFlowTypeFragment();
            } else if (position == 1) {
                fragment = new SingleSpeechTypeFragment();
            } else if (position == 2) {
                fragment = new SingleSmsTypeFragment();
            } else if (position == 3) {
                fragment = new SingleFolwPoolTypeFragment();
            } else {
                discountFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * Travel, leave and overtime each have two tabs: 0 is the apply fragment, 1 the statistics
     * fragment.
     */
    public static BaseFragment createTravelFragment(int position) {
        BaseFragment fragment = travelFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new TravelApplyFragment();
            } else if (position == 1) {
                fragment = new StatisticsFragment();
            } else {
                travelFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    public static BaseFragment createLeaveFragment(int position) {
        BaseFragment fragment = leaveFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new LeaveApplyFragment();
            } else if (position == 1) {
                fragment = new LeaveStatisticsFragment();
            } else {
                leaveFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }

    public static BaseFragment createOvertimeFragment(int position) {
        BaseFragment fragment = overtimeFragmentMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new OvertimeApplyFragment();
            } else if (position == 1) {
                fragment = new OvertimeStatisticsFragment();
            } else {
                overtimeFragmentMap.put(position, fragment);
            }
        }
        return fragment;
    }
}
