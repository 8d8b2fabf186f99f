/*
 * Creates every group and unit when the object is first touched; screens reach the same instances
 * through it or through the AdGroups alias. Native slots come from a helper that turns one or two
 * remote config keys into an ordered unit list, with the high-floor unit first when there is one.
 * Banners are single units, the splash interstitial is a two-entry array, and the reward slot is a
 * one-unit group.
 */
package ads

import android.app.Dialog
import com.talvinia.app.monetization.adgroup.InterstitialAdGroup
import com.talvinia.app.monetization.adgroup.NativeAdGroup
import com.talvinia.app.monetization.adgroup.RewardAdGroup
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.talvinia.app.monetization.adunit.NativeAdUnit
import com.talvinia.app.monetization.adunit.RewardAdUnit

/** The registry under its other name. */
typealias AdGroups = AdGroupHolder

/**
 * Every ad slot of the app, one group or unit each, named by the remote config keys that switch
 * its floors on (high floor first). All slots use the placeholder unit id App uses.
 */
object AdGroupHolder {
    /**
     * Every slot shares this id, so slots differ only in their remote config keys.
     */
    private const val UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

    /** A native slot with an optional high floor before its normal one. */
    private fun native(highKey: String?, remoteKey: String) =
        NativeAdGroup(remoteKey, remoteKey, listOfNotNull(highKey, remoteKey).map { NativeAdUnit(UNIT_ID, it) })

    /** The loading dialog shown over the splash interstitial. */
    var loadingDialog: Dialog? = null

    /**
     * Pairs of unit id and remote key, high floor first: index 0 is is_load_inter_splash_high and
     * index 1 is is_load_inter_splash.
     */
    val interSplash = InterstitialAdGroup(
        arrayOf(UNIT_ID to "is_load_inter_splash_high", UNIT_ID to "is_load_inter_splash")
    )

    /**
     * Only scanBanner, below, passes true as the third argument.
     */
    val bannerSplash = BannerAdUnit(UNIT_ID, "is_load_banner_splash", false)
    val bannerHome = BannerAdUnit(UNIT_ID, "is_load_banner_home", false)
    val bannerOthers = BannerAdUnit(UNIT_ID, "is_load_banner_others", false)
    val scanBanner = BannerAdUnit(UNIT_ID, "is_load_banner_scan", true)
    val blogBanner = BannerAdUnit(UNIT_ID, "is_load_banner_blog", false)

    /**
     * Expands to two units, the high key and then the normal key. The group takes the normal key,
     * is_load_native_language, as both its name and its key.
     */
    val nativeLanguage = native("is_load_native_language_high", "is_load_native_language")
    val nativeLanguageDup = native("is_load_native_language_dup_high", "is_load_native_language_dup")
    /**
     * For the intro pages, the first floor's key follows the native_onboarding_2floor_N pattern
     * instead of the is_load_native_intro_N_high pattern the second floor's key would suggest.
     */
    val nativeIntro1 = native("native_onboarding_2floor_1", "is_load_native_intro_1")
    val nativeIntro2 = native("native_onboarding_2floor_2", "is_load_native_intro_2")
    val nativeIntro3 = native("native_onboarding_2floor_3", "is_load_native_intro_3")
    val nativeOnboardingFullScreen =
        native("native_onboarding_full_screen_2floor", "native_onboarding_full_scr")
    val nativeSurvey = native("native_survey_high", "native_survey")
    val nativeSurveyDup = native("native_survey_dup_high", "native_survey_dup")
    val nativeSurvey3 = native("native_survey_3_high", "native_survey_3")
    val nativePermission = native("native_permission_high", "native_permission")

    /**
     * listOfNotNull drops the null high key, so each of these slots has a single unit.
     */
    val nativeHistory = native(null, "native_history")
    val nativeCommon = native(null, "native_common_problem")
    val nativeReminder = native(null, "native_reminder")
    val nativeScanWrong = native(null, "native_scan_wrong")
    val nativeNotPlant = native(null, "native_not_plant")
    val addToMyPlant = native(null, "native_addmyplant_successfull")
    val instructionLookup = native(null, "native_instruction_lookup")
    val instructionResult = native(null, "native_instruction_result")
    val lightMeterGroup = native(null, "native_light_meter")
    val nativePopupGroup = native(null, "native_popup")

    /**
     * Named and keyed Reward_ad, with one unit under the same key.
     */
    val rewardAdGroup = RewardAdGroup("Reward_ad", listOf(RewardAdUnit(UNIT_ID, "Reward_ad")))
}
