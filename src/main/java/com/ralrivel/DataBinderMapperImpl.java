/*
 * Turns a layout resource ID plus its root view into the matching ViewDataBinding for the app's 24
 * bound layouts, and turns a root-view tag back into a layout resource ID. getDataBinder first
 * maps the resource ID through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 24. It then
 * checks that the view's tag equals the expected "layout/<name>_0" string before building the
 * binding. getLayoutId does the reverse lookup through InnerLayoutIdLookup, convertBrIdToString
 * names binding variable IDs through InnerBrLookup, and collectDependencies adds the data binding
 * library's base adapters mapper. The three static tables are filled once at class initialization
 * and only read afterwards, so adding a layout means keeping all of them and the switch in step.
 */
package com.ralrivel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.databinding.ActivityAddClassifiedBindingImpl;
import com.ralrivel.databinding.ActivityAllBillsBindingImpl;
import com.ralrivel.databinding.ActivityBaseWebBindingImpl;
import com.ralrivel.databinding.ActivityBillDetailsBindingImpl;
import com.ralrivel.databinding.ActivityCashWithdrawalBindingImpl;
import com.ralrivel.databinding.ActivityClassifiedManagerBindingImpl;
import com.ralrivel.databinding.ActivityCommodityBindingImpl;
import com.ralrivel.databinding.ActivityCreateCommodityBindingImpl;
import com.ralrivel.databinding.ActivityEditPasswordBindingImpl;
import com.ralrivel.databinding.ActivityFinanceBindingImpl;
import com.ralrivel.databinding.ActivityLoginBindingImpl;
import com.ralrivel.databinding.ActivityMainBindingImpl;
import com.ralrivel.databinding.ActivityMapLocationBindingImpl;
import com.ralrivel.databinding.ActivityOrderDetailsBindingImpl;
import com.ralrivel.databinding.ActivitySplashBindingImpl;
import com.ralrivel.databinding.ActivityStoreDetailsBindingImpl;
import com.ralrivel.databinding.BaseWebviewTitleWhiteBindingImpl;
import com.ralrivel.databinding.CommonTitleYellowBindingImpl;
import com.ralrivel.databinding.FragmentHomeBindingImpl;
import com.ralrivel.databinding.FragmentManBindingImpl;
import com.ralrivel.databinding.FragmentNeworderBindingImpl;
import com.ralrivel.databinding.FragmentOrdercompletedBindingImpl;
import com.ralrivel.databinding.FragmentOrderprgressBindingImpl;
import com.ralrivel.databinding.LayoutProtocolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 24 and serve only as switch labels. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean the layout is not
   * handled here, and each code must stay unique.
   */
  private static final int LAYOUT_ACTIVITYADDCLASSIFIED = 1;

  private static final int LAYOUT_ACTIVITYALLBILLS = 2;

  private static final int LAYOUT_ACTIVITYBASEWEB = 3;

  private static final int LAYOUT_ACTIVITYBILLDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCASHWITHDRAWAL = 5;

  private static final int LAYOUT_ACTIVITYCLASSIFIEDMANAGER = 6;

  private static final int LAYOUT_ACTIVITYCOMMODITY = 7;

  private static final int LAYOUT_ACTIVITYCREATECOMMODITY = 8;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFINANCE = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMAPLOCATION = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYSTOREDETAILS = 16;

  private static final int LAYOUT_BASEWEBVIEWTITLEWHITE = 17;

  private static final int LAYOUT_COMMONTITLEYELLOW = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTMAN = 20;

  private static final int LAYOUT_FRAGMENTNEWORDER = 21;

  private static final int LAYOUT_FRAGMENTORDERCOMPLETED = 22;

  private static final int LAYOUT_FRAGMENTORDERPRGRESS = 23;

  private static final int LAYOUT_LAYOUTPROTOCOL = 24;

  /**
   * Keyed by R.layout resource ID and valued by the local codes above; the initial capacity of 24
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // One entry per bound layout; a layout missing here makes getDataBinder return null for it
    // even if its case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_classified, LAYOUT_ACTIVITYADDCLASSIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_bills, LAYOUT_ACTIVITYALLBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_details, LAYOUT_ACTIVITYBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_withdrawal, LAYOUT_ACTIVITYCASHWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classified__manager, LAYOUT_ACTIVITYCLASSIFIEDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity, LAYOUT_ACTIVITYCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_commodity, LAYOUT_ACTIVITYCREATECOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance, LAYOUT_ACTIVITYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_details, LAYOUT_ACTIVITYSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_webview_title_white, LAYOUT_BASEWEBVIEWTITLEWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_yellow, LAYOUT_COMMONTITLEYELLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_man, LAYOUT_FRAGMENTMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_neworder, LAYOUT_FRAGMENTNEWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordercompleted, LAYOUT_FRAGMENTORDERCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orderprgress, LAYOUT_FRAGMENTORDERPRGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_protocol, LAYOUT_LAYOUTPROTOCOL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login maps to 11, while an ID not put in the static block maps to
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from unknown
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal to the tag by exact string equality. For code 11 the tag
      // must be "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl built
      // from the given component and view; any other tag throws, quoting the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCLASSIFIED: {
          if ("layout/activity_add_classified_0".equals(tag)) {
            return new ActivityAddClassifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_classified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLBILLS: {
          if ("layout/activity_all_bills_0".equals(tag)) {
            return new ActivityAllBillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_bills is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEWEB: {
          if ("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAILS: {
          if ("layout/activity_bill_details_0".equals(tag)) {
            return new ActivityBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHWITHDRAWAL: {
          if ("layout/activity_cash_withdrawal_0".equals(tag)) {
            return new ActivityCashWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFIEDMANAGER: {
          // The expected tag keeps the double underscore of the layout name
          // activity_classified__manager and must match the InnerLayoutIdLookup key exactly.
          if ("layout/activity_classified__manager_0".equals(tag)) {
            return new ActivityClassifiedManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classified__manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITY: {
          if ("layout/activity_commodity_0".equals(tag)) {
            return new ActivityCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECOMMODITY: {
          if ("layout/activity_create_commodity_0".equals(tag)) {
            return new ActivityCreateCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINANCE: {
          if ("layout/activity_finance_0".equals(tag)) {
            return new ActivityFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPLOCATION: {
          if ("layout/activity_map_location_0".equals(tag)) {
            return new ActivityMapLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAILS: {
          if ("layout/activity_store_details_0".equals(tag)) {
            return new ActivityStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEWEBVIEWTITLEWHITE: {
          if ("layout/base_webview_title_white_0".equals(tag)) {
            return new BaseWebviewTitleWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_webview_title_white is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLEYELLOW: {
          if ("layout/common_title_yellow_0".equals(tag)) {
            return new CommonTitleYellowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title_yellow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAN: {
          if ("layout/fragment_man_0".equals(tag)) {
            return new FragmentManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_man is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWORDER: {
          if ("layout/fragment_neworder_0".equals(tag)) {
            return new FragmentNeworderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_neworder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCOMPLETED: {
          if ("layout/fragment_ordercompleted_0".equals(tag)) {
            return new FragmentOrdercompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ordercompleted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPRGRESS: {
          // This tag uses the layout name's spelling orderprgress and must stay identical to the
          // key used in InnerLayoutIdLookup.
          if ("layout/fragment_orderprgress_0".equals(tag)) {
            return new FragmentOrderprgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orderprgress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROTOCOL: {
          if ("layout/layout_protocol_0".equals(tag)) {
            return new LayoutProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_protocol is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local code; every known code either returns inside the
    // switch or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a handled layoutId a null tag there throws
      // RuntimeException, the same rule as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing tag; the null test comes first, so the ternary never
    // unboxes a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters mapper from the data binding library,
    // created fresh on each call; the capacity of 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is built when the class is first initialized, on the first read of
   * sKeys from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds only the _all entry, under key 0, which mirrors the constant in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table, also built on first use, by getLayoutId. Every key must
   * equal the literal that the matching switch case in getDataBinder compares against, or a tag
   * could resolve here yet be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys follow the pattern layout/<layout name>_0; for example "layout/activity_login_0" maps
      // to R.layout.activity_login.
      sKeys.put("layout/activity_add_classified_0", R.layout.activity_add_classified);
      sKeys.put("layout/activity_all_bills_0", R.layout.activity_all_bills);
      sKeys.put("layout/activity_base_web_0", R.layout.activity_base_web);
      sKeys.put("layout/activity_bill_details_0", R.layout.activity_bill_details);
      sKeys.put("layout/activity_cash_withdrawal_0", R.layout.activity_cash_withdrawal);
      sKeys.put("layout/activity_classified__manager_0", R.layout.activity_classified__manager);
      sKeys.put("layout/activity_commodity_0", R.layout.activity_commodity);
      sKeys.put("layout/activity_create_commodity_0", R.layout.activity_create_commodity);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_finance_0", R.layout.activity_finance);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_location_0", R.layout.activity_map_location);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_store_details_0", R.layout.activity_store_details);
      sKeys.put("layout/base_webview_title_white_0", R.layout.base_webview_title_white);
      sKeys.put("layout/common_title_yellow_0", R.layout.common_title_yellow);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_man_0", R.layout.fragment_man);
      sKeys.put("layout/fragment_neworder_0", R.layout.fragment_neworder);
      sKeys.put("layout/fragment_ordercompleted_0", R.layout.fragment_ordercompleted);
      sKeys.put("layout/fragment_orderprgress_0", R.layout.fragment_orderprgress);
      sKeys.put("layout/layout_protocol_0", R.layout.layout_protocol);
    }
  }
}
