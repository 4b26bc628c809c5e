/*
 * Resolves Android data binding layouts to their binding classes through three lookups that share
 * no state. getDataBinder switches on a layout resource id. It passes the root view and the
 * optional DataBindingComponent to the static bind method of the matching binding class, and
 * returns null for any id it does not list. getLayoutId turns a layout tag string into that same
 * resource id, picking a case by hash and confirming with equals, and returns 0 for a null or
 * unknown tag. convertBrIdToString maps a small integer index to a name held in a nested, lazily
 * initialized array. The two id-based methods list the same layouts, so every nonzero id from
 * getLayoutId also resolves in getDataBinder.
 */
package android.databinding;

import android.view.View;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityAddAddressBinding;
import com.elvatra.lifepyramid.databinding.ActivityAreaBinding;
import com.elvatra.lifepyramid.databinding.ActivityAssessmentResultBinding;
import com.elvatra.lifepyramid.databinding.ActivityAuthenticationBinding;
import com.elvatra.lifepyramid.databinding.ActivityBillBinding;
import com.elvatra.lifepyramid.databinding.ActivityButlerFitnessBinding;
import com.elvatra.lifepyramid.databinding.ActivityChatBinding;
import com.elvatra.lifepyramid.databinding.ActivityCustomHealthBinding;
import com.elvatra.lifepyramid.databinding.ActivityCustomerDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityCustomerDetailssBinding;
import com.elvatra.lifepyramid.databinding.ActivityCustomerEvaluationBinding;
import com.elvatra.lifepyramid.databinding.ActivityCustomerServiceBinding;
import com.elvatra.lifepyramid.databinding.ActivityDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityDoctorConsultationBinding;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmBinding;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmCheckAllBinding;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmSearchBinding;
import com.elvatra.lifepyramid.databinding.ActivityEcologicaldetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityEditBankCardBinding;
import com.elvatra.lifepyramid.databinding.ActivityEvaluateBinding;
import com.elvatra.lifepyramid.databinding.ActivityFamilyDoctorBinding;
import com.elvatra.lifepyramid.databinding.ActivityFindPasswordBinding;
import com.elvatra.lifepyramid.databinding.ActivityGetGoodsInfoBinding;
import com.elvatra.lifepyramid.databinding.ActivityGetgoodsBinding;
import com.elvatra.lifepyramid.databinding.ActivityHealMannagerBinding;
import com.elvatra.lifepyramid.databinding.ActivityIdcardBinding;
import com.elvatra.lifepyramid.databinding.ActivityImageSelectBinding;
import com.elvatra.lifepyramid.databinding.ActivityInputTextBinding;
import com.elvatra.lifepyramid.databinding.ActivityInspectionBinding;
import com.elvatra.lifepyramid.databinding.ActivityJsorderdetailBinding;
import com.elvatra.lifepyramid.databinding.ActivityJsorderdetaillBinding;
import com.elvatra.lifepyramid.databinding.ActivityLocationSelectBinding;
import com.elvatra.lifepyramid.databinding.ActivityLoginBinding;
import com.elvatra.lifepyramid.databinding.ActivityMainBinding;
import com.elvatra.lifepyramid.databinding.ActivityMedicineBinding;
import com.elvatra.lifepyramid.databinding.ActivityMedicineDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityMedicineSearchBinding;
import com.elvatra.lifepyramid.databinding.ActivityMemberHomeBinding;
import com.elvatra.lifepyramid.databinding.ActivityMemberHomeDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityMessageBinding;
import com.elvatra.lifepyramid.databinding.ActivityMyBankCardBinding;
import com.elvatra.lifepyramid.databinding.ActivityMyFavoritesBinding;
import com.elvatra.lifepyramid.databinding.ActivityMyMemberBinding;
import com.elvatra.lifepyramid.databinding.ActivityMyOrderBinding;
import com.elvatra.lifepyramid.databinding.ActivityMyServiceBinding;
import com.elvatra.lifepyramid.databinding.ActivityOnlineServiceBinding;
import com.elvatra.lifepyramid.databinding.ActivityOnlineTechnicianBinding;
import com.elvatra.lifepyramid.databinding.ActivityOrderdetailBinding;
import com.elvatra.lifepyramid.databinding.ActivityPayBinding;
import com.elvatra.lifepyramid.databinding.ActivityPayInfoBinding;
import com.elvatra.lifepyramid.databinding.ActivityPinoyWellnesBinding;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionAddBinding;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionListBinding;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionTemplateBinding;
import com.elvatra.lifepyramid.databinding.ActivityQuestionnaireBinding;
import com.elvatra.lifepyramid.databinding.ActivityReceivingInfoBinding;
import com.elvatra.lifepyramid.databinding.ActivityRecyclecommentItemsBinding;
import com.elvatra.lifepyramid.databinding.ActivityRefundBinding;
import com.elvatra.lifepyramid.databinding.ActivityRegisterBinding;
import com.elvatra.lifepyramid.databinding.ActivityReleaseBinding;
import com.elvatra.lifepyramid.databinding.ActivityRequestServiceBinding;
import com.elvatra.lifepyramid.databinding.ActivityReturnReasonBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceDetails2Binding;
import com.elvatra.lifepyramid.databinding.ActivityServiceDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceEditBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceItemsBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrder2Binding;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderDetails2Binding;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityServiceorderdetailBinding;
import com.elvatra.lifepyramid.databinding.ActivitySettleAccountsBinding;
import com.elvatra.lifepyramid.databinding.ActivitySettleAccountsPayBinding;
import com.elvatra.lifepyramid.databinding.ActivityShippingAddressBinding;
import com.elvatra.lifepyramid.databinding.ActivityShoppingCartBinding;
import com.elvatra.lifepyramid.databinding.ActivitySsicaBinding;
import com.elvatra.lifepyramid.databinding.ActivitySubscriptionAddressBinding;
import com.elvatra.lifepyramid.databinding.ActivitySubscriptionAddressTypeBinding;
import com.elvatra.lifepyramid.databinding.ActivityTechnicianDetailsBinding;
import com.elvatra.lifepyramid.databinding.ActivityWithdrawDepositBinding;
import com.elvatra.lifepyramid.databinding.ActivityYuyueBinding;
import com.elvatra.lifepyramid.databinding.PutmemberBinding;

/**
 * Maps layout ids and layout tags to their generated {@link ViewDataBinding} classes.
 */
class DataBinderMapper {
  /**
   * A static final int set from a constant expression is a compile-time constant, so any class
   * that reads it gets 15 copied into its own code; changing the value here only reaches such
   * readers once they are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * The mapper has no instance fields, so every instance answers each lookup identically. The only
   * shared data is the static table in InnerBrLookup, which every instance reads alike.
   */
  public DataBinderMapper() {
  }

  /**
   * Builds the binding object for a view inflated from the layout with the given resource id. The
   * switch picks one binding class per id and returns whatever its static bind(view,
   * bindingComponent) produces. The view and the component are passed on unchanged, so a null
   * component reaches bind as null. An unlisted id falls out of the switch and yields null, so
   * callers must handle a null binding. That includes 0, which getLayoutId returns for an unknown
   * tag and which Android resource ids never take.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // Case labels must be compile-time constants, so every R.layout field used below has to be a
    // static final int. Two layouts sharing one id would not compile, because duplicate labels are
    // an error rather than one case silently hiding the other. Each case returns directly, so
    // their alphabetical order carries no meaning and a new case can go anywhere in the switch.
    switch(layoutId) {
                // Each case pairs one layout id with the binding class named after that same
                // layout. Pairing an id with the class of another layout would pass the view to a
                // class built for a different view tree.
                case R.layout.activity_add_address: {
          return ActivityAddAddressBinding.bind(view, bindingComponent);
        }
                // For example, a layoutId equal to R.layout.activity_area selects this case and
                // returns the result of ActivityAreaBinding.bind(view, bindingComponent). Only the
                // integer is compared, so nothing here checks that the view was really inflated
                // from that layout.
                case R.layout.activity_area: {
          return ActivityAreaBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_assessment_result: {
          return ActivityAssessmentResultBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_authentication: {
          return ActivityAuthenticationBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_bill: {
          return ActivityBillBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_butler_fitness: {
          return ActivityButlerFitnessBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_chat: {
          return ActivityChatBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_custom_health: {
          return ActivityCustomHealthBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_customer_details: {
          return ActivityCustomerDetailsBinding.bind(view, bindingComponent);
        }
                // activity_customer_detailss and activity_customer_details just above are separate
                // layouts with separate ids and separate binding classes. Their names differ only
                // by a trailing letter, so a change made to one case must not be copied onto the
                // other by mistake.
                case R.layout.activity_customer_detailss: {
          return ActivityCustomerDetailssBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_customer_evaluation: {
          return ActivityCustomerEvaluationBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_customer_service: {
          return ActivityCustomerServiceBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_details: {
          return ActivityDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_doctor_consultation: {
          return ActivityDoctorConsultationBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_ecological_farm: {
          return ActivityEcologicalFarmBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_ecological_farm_check_all: {
          return ActivityEcologicalFarmCheckAllBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_ecological_farm_search: {
          return ActivityEcologicalFarmSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_ecologicaldetails: {
          return ActivityEcologicaldetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_bank_card: {
          return ActivityEditBankCardBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_evaluate: {
          return ActivityEvaluateBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_family_doctor: {
          return ActivityFamilyDoctorBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_find_password: {
          return ActivityFindPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_get_goods_info: {
          return ActivityGetGoodsInfoBinding.bind(view, bindingComponent);
        }
                // activity_getgoods and activity_get_goods_info just above are unrelated entries
                // with their own ids. Underscores are part of each layout name and of its binding
                // class name exactly as written.
                case R.layout.activity_getgoods: {
          return ActivityGetgoodsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_heal_mannager: {
          return ActivityHealMannagerBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_idcard: {
          return ActivityIdcardBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_image_select: {
          return ActivityImageSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_input_text: {
          return ActivityInputTextBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_inspection: {
          return ActivityInspectionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_jsorderdetail: {
          return ActivityJsorderdetailBinding.bind(view, bindingComponent);
        }
                // activity_jsorderdetaill differs from activity_jsorderdetail above by one
                // trailing letter, yet each has its own id and binding class. Removing either case
                // makes that layout fall through to the null result.
                case R.layout.activity_jsorderdetaill: {
          return ActivityJsorderdetaillBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_location_select: {
          return ActivityLocationSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_medicine: {
          return ActivityMedicineBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_medicine_details: {
          return ActivityMedicineDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_medicine_search: {
          return ActivityMedicineSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_member_home: {
          return ActivityMemberHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_member_home_details: {
          return ActivityMemberHomeDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_message: {
          return ActivityMessageBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_bank_card: {
          return ActivityMyBankCardBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_favorites: {
          return ActivityMyFavoritesBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_member: {
          return ActivityMyMemberBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_order: {
          return ActivityMyOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_service: {
          return ActivityMyServiceBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_online_service: {
          return ActivityOnlineServiceBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_online_technician: {
          return ActivityOnlineTechnicianBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_orderdetail: {
          return ActivityOrderdetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_pay: {
          return ActivityPayBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_pay_info: {
          return ActivityPayInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_pinoy_wellnes: {
          return ActivityPinoyWellnesBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_prescription_add: {
          return ActivityPrescriptionAddBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_prescription_details: {
          return ActivityPrescriptionDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_prescription_list: {
          return ActivityPrescriptionListBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_prescription_template: {
          return ActivityPrescriptionTemplateBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_questionnaire: {
          return ActivityQuestionnaireBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_receiving_info: {
          return ActivityReceivingInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_recyclecomment_items: {
          return ActivityRecyclecommentItemsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_refund: {
          return ActivityRefundBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_release: {
          return ActivityReleaseBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_request_service: {
          return ActivityRequestServiceBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_return_reason: {
          return ActivityReturnReasonBinding.bind(view, bindingComponent);
        }
                // The layouts with a trailing 2, such as activity_service_details2,
                // activity_service_order2 and activity_service_order_details2, each have their own
                // case. None of them is a fallback for the name without the 2.
                case R.layout.activity_service_details: {
          return ActivityServiceDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_details2: {
          return ActivityServiceDetails2Binding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_edit: {
          return ActivityServiceEditBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_items: {
          return ActivityServiceItemsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_order: {
          return ActivityServiceOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_order2: {
          return ActivityServiceOrder2Binding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_order_details: {
          return ActivityServiceOrderDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_service_order_details2: {
          return ActivityServiceOrderDetails2Binding.bind(view, bindingComponent);
        }
                // activity_serviceorderdetail, written without underscores, is a different layout
                // from activity_service_order_details above and keeps its own binding class.
                case R.layout.activity_serviceorderdetail: {
          return ActivityServiceorderdetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_settle_accounts: {
          return ActivitySettleAccountsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_settle_accounts_pay: {
          return ActivitySettleAccountsPayBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_shipping_address: {
          return ActivityShippingAddressBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_shopping_cart: {
          return ActivityShoppingCartBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_ssica: {
          return ActivitySsicaBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_subscription_address: {
          return ActivitySubscriptionAddressBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_subscription_address_type: {
          return ActivitySubscriptionAddressTypeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_technician_details: {
          return ActivityTechnicianDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_withdraw_deposit: {
          return ActivityWithdrawDepositBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_yuyue: {
          return ActivityYuyueBinding.bind(view, bindingComponent);
        }
                // putmember is the only layout listed without the activity_ prefix. The switch
                // depends only on the integer id, so a layout of any name can be added here, as
                // long as getLayoutId gets the matching tag case.
                case R.layout.putmember: {
          return PutmemberBinding.bind(view, bindingComponent);
        }
      }
    // Reached for any id no case lists. The unknown layout is reported as null rather than as an
    // exception, and the view is not touched on this path.
    return null;
  }

  /**
   * Overload for a layout whose content is given as several root views. It returns null for every
   * layoutId and views array, null arrays included, so none of the layouts listed above can be
   * bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                int layoutId) {
    return null;
  }

  /**
   * Resolves a layout tag string to its layout resource id. Every accepted tag has the exact form
   * layout/<layout name>_0 and maps to the R.layout field of that name. Anything else returns 0:
   * the same name ending in _1, a missing layout/ prefix, different letter case, or surrounding
   * whitespace. Each nonzero id this method can return has a case in getDataBinder.
   */
  int getLayoutId(String tag) {
    // A null tag is answered here before hashCode is called, because calling it on null would
    // throw NullPointerException. It gets the same 0 as an unmatched tag, so callers cannot tell
    // the two outcomes apart from the result.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters of the tag, so each case constant below
    // stands for one exact tag string. Switching on the hash narrows a tag to at most one
    // candidate before any string is compared, instead of trying equals against every layout name
    // in turn.
    final int code = tag.hashCode();
    switch(code) {
      // The equals check is still needed inside each case, because different strings can share a
      // hash. A tag that collides with this constant but has different text fails equals, breaks
      // out of the switch and ends at the final return 0. A new layout needs a case whose constant
      // is the hashCode of its exact tag, since a wrong constant means equals is never reached for
      // that tag.
      case -1977069604: {
        if(tag.equals("layout/activity_add_address_0")) {
          return R.layout.activity_add_address;
        }
        break;
      }
      // Worked case: for the tag layout/activity_area_0, hashCode selects this case, equals
      // succeeds and R.layout.activity_area is returned. For layout/activity_area_1 the hash is
      // different. Unless it happens to equal some other constant, no case matches and the method
      // returns 0. Even if it did match one, that case's equals would fail.
      case 95771465: {
        if(tag.equals("layout/activity_area_0")) {
          return R.layout.activity_area;
        }
        break;
      }
      case -243918592: {
        if(tag.equals("layout/activity_assessment_result_0")) {
          return R.layout.activity_assessment_result;
        }
        break;
      }
      case 2038529204: {
        if(tag.equals("layout/activity_authentication_0")) {
          return R.layout.activity_authentication;
        }
        break;
      }
      case 116308035: {
        if(tag.equals("layout/activity_bill_0")) {
          return R.layout.activity_bill;
        }
        break;
      }
      case -204959587: {
        if(tag.equals("layout/activity_butler_fitness_0")) {
          return R.layout.activity_butler_fitness;
        }
        break;
      }
      case 143693652: {
        if(tag.equals("layout/activity_chat_0")) {
          return R.layout.activity_chat;
        }
        break;
      }
      case -1746251216: {
        if(tag.equals("layout/activity_custom_health_0")) {
          return R.layout.activity_custom_health;
        }
        break;
      }
      case -1393588195: {
        if(tag.equals("layout/activity_customer_details_0")) {
          return R.layout.activity_customer_details;
        }
        break;
      }
      case -251540360: {
        if(tag.equals("layout/activity_customer_detailss_0")) {
          return R.layout.activity_customer_detailss;
        }
        break;
      }
      case 2046372099: {
        if(tag.equals("layout/activity_customer_evaluation_0")) {
          return R.layout.activity_customer_evaluation;
        }
        break;
      }
      case 385289168: {
        if(tag.equals("layout/activity_customer_service_0")) {
          return R.layout.activity_customer_service;
        }
        break;
      }
      case -600875192: {
        if(tag.equals("layout/activity_details_0")) {
          return R.layout.activity_details;
        }
        break;
      }
      case 1802751343: {
        if(tag.equals("layout/activity_doctor_consultation_0")) {
          return R.layout.activity_doctor_consultation;
        }
        break;
      }
      case -799547901: {
        if(tag.equals("layout/activity_ecological_farm_0")) {
          return R.layout.activity_ecological_farm;
        }
        break;
      }
      // equals compares whole strings and does no prefix matching. So
      // layout/activity_ecological_farm_0 never resolves to this longer check_all layout, and the
      // reverse never happens either; each tag reaches only the case for its own full text.
      case -140315346: {
        if(tag.equals("layout/activity_ecological_farm_check_all_0")) {
          return R.layout.activity_ecological_farm_check_all;
        }
        break;
      }
      case -1491786202: {
        if(tag.equals("layout/activity_ecological_farm_search_0")) {
          return R.layout.activity_ecological_farm_search;
        }
        break;
      }
      case 1731198128: {
        if(tag.equals("layout/activity_ecologicaldetails_0")) {
          return R.layout.activity_ecologicaldetails;
        }
        break;
      }
      case -727771142: {
        if(tag.equals("layout/activity_edit_bank_card_0")) {
          return R.layout.activity_edit_bank_card;
        }
        break;
      }
      case 446645973: {
        if(tag.equals("layout/activity_evaluate_0")) {
          return R.layout.activity_evaluate;
        }
        break;
      }
      case 1049210272: {
        if(tag.equals("layout/activity_family_doctor_0")) {
          return R.layout.activity_family_doctor;
        }
        break;
      }
      case 595575783: {
        if(tag.equals("layout/activity_find_password_0")) {
          return R.layout.activity_find_password;
        }
        break;
      }
      case -1109337924: {
        if(tag.equals("layout/activity_get_goods_info_0")) {
          return R.layout.activity_get_goods_info;
        }
        break;
      }
      case -832628164: {
        if(tag.equals("layout/activity_getgoods_0")) {
          return R.layout.activity_getgoods;
        }
        break;
      }
      case 1575149156: {
        if(tag.equals("layout/activity_heal_mannager_0")) {
          return R.layout.activity_heal_mannager;
        }
        break;
      }
      case -992110809: {
        if(tag.equals("layout/activity_idcard_0")) {
          return R.layout.activity_idcard;
        }
        break;
      }
      case 435274588: {
        if(tag.equals("layout/activity_image_select_0")) {
          return R.layout.activity_image_select;
        }
        break;
      }
      case 480129470: {
        if(tag.equals("layout/activity_input_text_0")) {
          return R.layout.activity_input_text;
        }
        break;
      }
      case -775956944: {
        if(tag.equals("layout/activity_inspection_0")) {
          return R.layout.activity_inspection;
        }
        break;
      }
      case -117721988: {
        if(tag.equals("layout/activity_jsorderdetail_0")) {
          return R.layout.activity_jsorderdetail;
        }
        break;
      }
      // This tag differs from layout/activity_jsorderdetail_0 by one letter before the _0 suffix.
      // That gives a different hash and a different case, and the full-string equals keeps the two
      // apart even if their hashes had matched.
      case 645599666: {
        if(tag.equals("layout/activity_jsorderdetaill_0")) {
          return R.layout.activity_jsorderdetaill;
        }
        break;
      }
      case 1475126220: {
        if(tag.equals("layout/activity_location_select_0")) {
          return R.layout.activity_location_select;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 1594297398: {
        if(tag.equals("layout/activity_medicine_0")) {
          return R.layout.activity_medicine;
        }
        break;
      }
      case -1589961863: {
        if(tag.equals("layout/activity_medicine_details_0")) {
          return R.layout.activity_medicine_details;
        }
        break;
      }
      case 762456211: {
        if(tag.equals("layout/activity_medicine_search_0")) {
          return R.layout.activity_medicine_search;
        }
        break;
      }
      case -1086231190: {
        if(tag.equals("layout/activity_member_home_0")) {
          return R.layout.activity_member_home;
        }
        break;
      }
      case 862652589: {
        if(tag.equals("layout/activity_member_home_details_0")) {
          return R.layout.activity_member_home_details;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case 714275676: {
        if(tag.equals("layout/activity_my_bank_card_0")) {
          return R.layout.activity_my_bank_card;
        }
        break;
      }
      case -1205372544: {
        if(tag.equals("layout/activity_my_favorites_0")) {
          return R.layout.activity_my_favorites;
        }
        break;
      }
      case -1044585069: {
        if(tag.equals("layout/activity_my_member_0")) {
          return R.layout.activity_my_member;
        }
        break;
      }
      case 1135448247: {
        if(tag.equals("layout/activity_my_order_0")) {
          return R.layout.activity_my_order;
        }
        break;
      }
      case 441197662: {
        if(tag.equals("layout/activity_my_service_0")) {
          return R.layout.activity_my_service;
        }
        break;
      }
      case 1515940549: {
        if(tag.equals("layout/activity_online_service_0")) {
          return R.layout.activity_online_service;
        }
        break;
      }
      case -772128234: {
        if(tag.equals("layout/activity_online_technician_0")) {
          return R.layout.activity_online_technician;
        }
        break;
      }
      case -882858907: {
        if(tag.equals("layout/activity_orderdetail_0")) {
          return R.layout.activity_orderdetail;
        }
        break;
      }
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
          return R.layout.activity_pay;
        }
        break;
      }
      case 1774980385: {
        if(tag.equals("layout/activity_pay_info_0")) {
          return R.layout.activity_pay_info;
        }
        break;
      }
      case 1803160148: {
        if(tag.equals("layout/activity_pinoy_wellnes_0")) {
          return R.layout.activity_pinoy_wellnes;
        }
        break;
      }
      case -896515720: {
        if(tag.equals("layout/activity_prescription_add_0")) {
          return R.layout.activity_prescription_add;
        }
        break;
      }
      case 385135577: {
        if(tag.equals("layout/activity_prescription_details_0")) {
          return R.layout.activity_prescription_details;
        }
        break;
      }
      case -1702176727: {
        if(tag.equals("layout/activity_prescription_list_0")) {
          return R.layout.activity_prescription_list;
        }
        break;
      }
      case 1393700869: {
        if(tag.equals("layout/activity_prescription_template_0")) {
          return R.layout.activity_prescription_template;
        }
        break;
      }
      case 366654121: {
        if(tag.equals("layout/activity_questionnaire_0")) {
          return R.layout.activity_questionnaire;
        }
        break;
      }
      case 1518790569: {
        if(tag.equals("layout/activity_receiving_info_0")) {
          return R.layout.activity_receiving_info;
        }
        break;
      }
      case -1921648919: {
        if(tag.equals("layout/activity_recyclecomment_items_0")) {
          return R.layout.activity_recyclecomment_items;
        }
        break;
      }
      case -1494944588: {
        if(tag.equals("layout/activity_refund_0")) {
          return R.layout.activity_refund;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 1461794765: {
        if(tag.equals("layout/activity_release_0")) {
          return R.layout.activity_release;
        }
        break;
      }
      case -1896381365: {
        if(tag.equals("layout/activity_request_service_0")) {
          return R.layout.activity_request_service;
        }
        break;
      }
      case 1983995193: {
        if(tag.equals("layout/activity_return_reason_0")) {
          return R.layout.activity_return_reason;
        }
        break;
      }
      case 920542526: {
        if(tag.equals("layout/activity_service_details_0")) {
          return R.layout.activity_service_details;
        }
        break;
      }
      // For layout names that end in a digit, the _0 suffix still follows the whole name, so the
      // tag is layout/activity_service_details2_0. A tag written without the 2, or with the 2
      // after _0, does not match here.
      case -1527994506: {
        if(tag.equals("layout/activity_service_details2_0")) {
          return R.layout.activity_service_details2;
        }
        break;
      }
      case -549829808: {
        if(tag.equals("layout/activity_service_edit_0")) {
          return R.layout.activity_service_edit;
        }
        break;
      }
      case -155622916: {
        if(tag.equals("layout/activity_service_items_0")) {
          return R.layout.activity_service_items;
        }
        break;
      }
      case 816010762: {
        if(tag.equals("layout/activity_service_order_0")) {
          return R.layout.activity_service_order;
        }
        break;
      }
      case -473511894: {
        if(tag.equals("layout/activity_service_order2_0")) {
          return R.layout.activity_service_order2;
        }
        break;
      }
      case 1663717709: {
        if(tag.equals("layout/activity_service_order_details_0")) {
          return R.layout.activity_service_order_details;
        }
        break;
      }
      case 35599687: {
        if(tag.equals("layout/activity_service_order_details2_0")) {
          return R.layout.activity_service_order_details2;
        }
        break;
      }
      case -297778298: {
        if(tag.equals("layout/activity_serviceorderdetail_0")) {
          return R.layout.activity_serviceorderdetail;
        }
        break;
      }
      case 585220704: {
        if(tag.equals("layout/activity_settle_accounts_0")) {
          return R.layout.activity_settle_accounts;
        }
        break;
      }
      case -2127733623: {
        if(tag.equals("layout/activity_settle_accounts_pay_0")) {
          return R.layout.activity_settle_accounts_pay;
        }
        break;
      }
      case 1464133407: {
        if(tag.equals("layout/activity_shipping_address_0")) {
          return R.layout.activity_shipping_address;
        }
        break;
      }
      case -1244406883: {
        if(tag.equals("layout/activity_shopping_cart_0")) {
          return R.layout.activity_shopping_cart;
        }
        break;
      }
      case 1796498733: {
        if(tag.equals("layout/activity_ssica_0")) {
          return R.layout.activity_ssica;
        }
        break;
      }
      case -1020901810: {
        if(tag.equals("layout/activity_subscription_address_0")) {
          return R.layout.activity_subscription_address;
        }
        break;
      }
      case -1210674931: {
        if(tag.equals("layout/activity_subscription_address_type_0")) {
          return R.layout.activity_subscription_address_type;
        }
        break;
      }
      case -364061853: {
        if(tag.equals("layout/activity_technician_details_0")) {
          return R.layout.activity_technician_details;
        }
        break;
      }
      case -298415707: {
        if(tag.equals("layout/activity_withdraw_deposit_0")) {
          return R.layout.activity_withdraw_deposit;
        }
        break;
      }
      case -1395839053: {
        if(tag.equals("layout/activity_yuyue_0")) {
          return R.layout.activity_yuyue;
        }
        break;
      }
      // The putmember tag follows the same layout/<name>_0 pattern even though its name lacks the
      // activity_ prefix. The prefix is only part of the layout name, not a rule the method
      // enforces.
      case -1690143627: {
        if(tag.equals("layout/putmember_0")) {
          return R.layout.putmember;
        }
        break;
      }
    }
    // Reached when the hash of the tag matches no case, or when it matches but the text fails
    // equals. 0 is the shared not-found result, the same value the null branch above returns.
    return 0;
  }

  /**
   * Returns the name stored at the given index of InnerBrLookup.sKeys: index 0 gives "_all" and
   * index 1 gives "user". The bounds check rejects negatives and anything at or past the array
   * length. With the two entries shown, -1 and 2 both return null instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    // The check reads sKeys.length at call time, so it follows the real size of the array rather
    // than a fixed count. The first such read is also what triggers initialization of
    // InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * Nested holder for the index-to-name table. Java initializes a class on first access to a
     * static field that is not a constant, so the array is built the first time
     * convertBrIdToString runs. Loading DataBinderMapper alone does not build it.
     */
    private static class InnerBrLookup {
    /**
     * The position of each name is its id. Inserting a name before an existing one shifts every
     * later id, so "user" would move from 1 to 2 and any caller still passing 1 would get the
     * inserted name instead.
     */
    static String[] sKeys = new String[] {
            "_all"
            ,"user"};
  }
}
