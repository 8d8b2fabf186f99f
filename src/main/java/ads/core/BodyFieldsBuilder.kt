/*
 * Assembles one RequestBodyFields snapshot each time build is called, covering app, user tracking,
 * network, carrier, session, clocks, privacy, configuration, device and mediation. Every section
 * is read fresh from its injected source at call time, so two calls can return different values.
 * Exceptions from the telephony lookup, the package lookup and device measurement are caught and
 * turned into null or default values. The body is therefore still produced, with partial data,
 * when one of those sources fails.
 */
package ads.core

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chartboost.sdk.impl.b8_2
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.o1_2
import com.chartboost.sdk.impl.p0_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.w1_2
import com.chartboost.sdk.impl.x0_2
import consent.MediationInfo
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import privacy.ConsentItem
import privacy.CoppaConsent

/**
 * Implements BodyBuilder and keeps no mutable state of its own, so it depends entirely on what the
 * constructor arguments hold when build runs.
 */
class BodyFieldsBuilder(
    private val context: Context,
    private val identity: w1_2,
    private val reachability: NetworkTypeProvider,
    private val sdkConfig: AtomicReference<x0_2>,
    sharedPreferences: SharedPreferences,
    private val timeSource: TimeSource,
    private val carrierBuilder: CarrierBuilder,
    private val session: o1_2,
    private val privacyApi: p0_2,
    private val mediation: MediationInfo?,
    private val deviceFactory: DeviceBodyFieldsFactory,
) : BodyBuilder {

    override fun build(): RequestBodyFields {
        val sdkState = SdkInitializer.state
        // The app id and signature fall back to empty strings when the shared SDK state has no
        // value for them.
        val appId = sdkState.a ?: ""
        val appSignature = sdkState.b ?: ""

        // identity.c is invoked only while identity.i is still null, and always before the
        // tracking value below is read.
        if (identity.i == null) identity.c()

        // The value held inside identity.h is used when present; otherwise
        // identity.b(identity.a_5) supplies it. The cast throws ClassCastException if h does not
        // hold an AtomicReference.
        val userTracking = ((identity.h.value as AtomicReference<*>).get() as IdentityBodyFields?)
            ?: identity.b(identity.a_5)

        val conn = NetworkUtils.getNetworkInfo(reachability.context)
        // When network info is missing or reports disconnected, the subtype is recorded as 0;
        // otherwise conn.subtype is used. The other three values are the same in both branches.
        val connection: ConnectionBodyFields = if (conn == null || !conn.isConnected) {
            ConnectionBodyFields(0, reachability.getNetworkType().value,
                NetworkUtils.getNetworkType(reachability.context).c,
                NetworkUtils.getNetworkType(reachability.context))
        } else {
            ConnectionBodyFields(conn.subtype, reachability.getNetworkType().value,
                NetworkUtils.getNetworkType(reachability.context).c,
                NetworkUtils.getNetworkType(reachability.context))
        }

        val carrier = carrierBuilder.let { _ ->
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                val tm = try {
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                } catch (e: Exception) {
                    c7_2.d("Unable to retrieve TELEPHONY_SERVICE", e)
                    null
                }
                // Devices with no phone radio, or with a SIM that is not ready, report no carrier
                // at all.
                if (tm == null || tm.phoneType == TelephonyManager.PHONE_TYPE_NONE || tm.simState != TelephonyManager.SIM_STATE_READY) null
                else {
                    val simOp = tm.simOperator
                    // simOperator is MCC followed by MNC, so "31026" gives mcc "310" and mnc "26".
                    // An empty or null operator leaves both values null.
                    val mcc = if (!TextUtils.isEmpty(simOp)) simOp.substring(0, 3) else null
                    val mnc = if (!TextUtils.isEmpty(simOp)) simOp.substring(3) else null
                    CarrierBodyFields(mcc, mnc, tm.networkOperatorName, tm.networkCountryIso, tm.phoneType)
                }
            } else {
                c7_2.b("Permission READ_PHONE_STATE not granted", null)
                null
            }
        }

        // The duration is the current wall-clock time minus session.c. For example, 10000 minus
        // 4000 gives 6000, and a wall-clock change between the two readings shifts the result.
        val sessionDuration = System.currentTimeMillis() - session.c
        val sessionFields = SessionBodyFields(
            session.b,
            session.d,
            session.a(q1_2.a_2.f),
            sessionDuration,
            session.a(q1_2.c_2.f),
            session.a(q1_2.b_2.f)
        )

        // Three clocks are captured back to back: wall-clock millis, the monotonic nanoTime, and
        // uptime since boot, which excludes deep sleep.
        val timestamp = TimestampBodyFields(
            System.currentTimeMillis(),
            System.nanoTime(),
            SystemClock.uptimeMillis()
        )

        // GDPR consent is 1 only when this string equals "1"; any other value, including null,
        // maps to 0.
        val privacyStatus = privacyApi.b()
        // coppa stays null when no CoppaConsent is stored; otherwise it is 1 or 0 from its value,
        // and a non-Boolean value throws. The TCF and GPP strings are read raw from preferences
        // under the IAB keys and are null when absent.
        val privacy = PrivacyBodyFields(
            gdprConsentStatus = if (privacyStatus == "1") 1 else 0,
            privacyList = privacyApi.c(),
            ccpaOptInSale = if (privacyApi.b() != "-1") 1 else 0,
            coppa = (privacyApi.a("coppa") as CoppaConsent?)?.let { if (it.value as Boolean) 1 else 0 },
            regsBody = privacyApi.let { prefs ->
                val externalRegsList = prefs.c()
                // regsBody is null unless both prefs.c and the list are non-null. Each entry is
                // put under its standard name, so a duplicate name keeps the last value. A
                // JSONException on one entry is printed, and the remaining entries are still
                // added.
                if (prefs.c == null || externalRegsList == null) return@let null
                JSONObject().also { obj ->
                    (externalRegsList as List<ConsentItem>).forEach { entry ->
                        try { obj.put(entry.standardName(), entry.consentValue()) } catch (e: JSONException) { e.printStackTrace() }
                    }
                }
            },
            privacyStandard = privacyApi.b(),
            TCFv2ConsentString = privacyApi.let { p0 ->
                p0.e.prefs.getString("IABTCF_TCString", null)
            },
            gppString = privacyApi.let { p0 ->
                p0.f.prefs.getString("IABGPP_HDR_GppString", null)
            },
            gppSid = privacyApi.let { p0 ->
                p0.f.prefs.getString("IABGPP_GppSID", null)
            }
        )

        // The config reference is read once, so all three configuration fields come from the same
        // snapshot.
        val currentConfig = sdkConfig.get()
        val configuration = ConfigurationBodyFields(
            configVariant = currentConfig.a,
            webViewVersionInHeaderBidding = currentConfig.i,
            sdkVersion = currentConfig.l
        )

        val device = try {
            val dm = deviceFactory.deviceInfo
            val windowSize = deviceFactory.displayMeasurement.windowSize()
            val screenSize = deviceFactory.displayMeasurement.screenSize()
            val pkg = deviceFactory.context.packageName
            val bundleName = pkg
            val density = deviceFactory.displayMeasurement.density
            val densityDpi = "${deviceFactory.displayMeasurement.densityDpi}"
            val displayMetrics = dm.context.resources.displayMetrics
            // Inches are pixels divided by dpi on each axis. For example, 2400 px at 400 ydpi is
            // 6.0, and 1080 px at 400 xdpi is 2.7; the diagonal sqrt(36 + 7.29) ≈ 6.58 then yields
            // type 5.
            val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
            val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
            // OpenRTB device type: 5 (tablet) for a screen diagonal of at least 6.5 inches, otherwise 4 (phone)
            val openRtbDeviceType =
                if (Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble()) >= 6.5) 5 else 4
            val deviceType = dm.deviceType()
            // A missing package, or a null versionName through the !!, is caught here and becomes
            // an empty string, so it does not trigger the outer fallback.
            val versionName = try {
                deviceFactory.context.packageManager.getPackageInfoCompat(bundleName).versionName!!
            } catch (e: Exception) {
                c7_2.d("Exception raised getting package manager object", e)
                ""
            }
            DeviceBodyFields(
                dmWidth = windowSize.width,
                dmHeight = windowSize.height,
                smWidth = screenSize.width,
                smHeight = screenSize.height,
                density = density,
                densityDpi = densityDpi,
                openRtbDeviceType = openRtbDeviceType,
                deviceType = deviceType,
                bundle = bundleName,
                versionName = versionName,
                isPortrait = when (ScreenUtils.getOrientation(dm.context, dm.displayMeasurement)) {
                    // All four portrait variants count as portrait, and every other orientation
                    // value gives false.
                    b8_2.PORTRAIT, b8_2.PORTRAIT_REVERSE, b8_2.PORTRAIT_LEFT, b8_2.PORTRAIT_RIGHT -> true
                    else -> false
                }
            )
        } catch (e: Exception) {
            c7_2.d("Cannot create device body", e)
            // Any exception while measuring yields zero sizes, density 0, type 4 with "phone", a
            // null bundle and version, and portrait.
            DeviceBodyFields(
                dmWidth = 0,
                dmHeight = 0,
                smWidth = 0,
                smHeight = 0,
                density = 0.0f,
                densityDpi = "",
                openRtbDeviceType = 4,
                deviceType = "phone",
                bundle = null,
                versionName = null,
                isPortrait = true
            )
        }

        // Mediation fields exist only for a MediationInfo with a non-null name. Missing versions
        // become empty strings, and a non-empty library version is appended, so name "Med" with
        // version "1.2" gives "Med 1.2".
        val mediationFields = mediation
            ?.takeIf { it.name != null }
            ?.let { info ->
                val name = info.name ?: ""
                val libraryVersion = info.libraryVersion ?: ""
                val adapterVersion = info.adapterVersion ?: ""
                val resolvedName = if (!libraryVersion.isNullOrEmpty()) "$name $libraryVersion" else name
                MediationBodyFields(resolvedName, libraryVersion, adapterVersion)
            }

        return RequestBodyFields(
            appId = appId,
            appSignature = appSignature,
            userTracking = userTracking,
            connectionDetails = connection,
            carrier = carrier,
            session = sessionFields,
            timestamp = timestamp,
            privacy = privacy,
            configuration = configuration,
            device = device,
            mediation = mediationFields,
        )
    }
}
