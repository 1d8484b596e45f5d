/*
 * Chooses which v2ray server the VPN uses and loads connection-time limits from the panel
 * settings. It also supplies a page-transform animation, card shadow padding and a sequential task
 * runner. The Boolean constructor filters the free servers into AppConfig.v2rayServers and
 * restores the saved selection from preferences. When not connected over v2ray, it may replace
 * that selection through pickRandomServer and save it back. The selection lives in the companion's
 * selectedServer, shared by every instance, and pickRandomServer compares against it, so it must
 * be set before a draw.
 */
package app.vpn

import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.measurement.MergedLibraryDelegate
import widget.CardDecorator
import app.consent.ConsentUtils
import config.AppConfig
import drawable.RoundRectMath
import drawable.RoundedCardDrawable
import core.Flow
import core.PageTransformer
import core.ServerCollector
import task.SuspendTask
import errors.ErrorBox
import java.util.Locale
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

class ServerSelector : CardDecorator, PageTransformer {
    companion object {
        @JvmField var connectionTimeTitle = "Please Wait"
        @JvmField var connectionTimeMessage = "In order to increase the quality, the connection time is limited. Press the button below to increase the connection time."
        lateinit var selectedServer: JSONObject
        @JvmField var normalConnectionTimeSeconds=1860
        @JvmField var superConnectionTimeSeconds=7260


        /**
         * Clamps the panel's index range to the list, then draws recursively until it finds a
         * v2ray server whose id differs from selectedServer. Any exception falls back to the first
         * server: missing keys, a min not below max (nextInt rejects a bound of zero or less), or
         * selectedServer not yet set. An empty list makes that fallback itself throw.
         */
        @JvmStatic fun pickRandomServer(panelData: JSONObject, serverList: JSONArray): JSONObject{
            try {
                var minRandomServerId  = Integer.parseInt(panelData.getString("min_random_server_id"))
                var maxRandomServerId    = Integer.parseInt(panelData.getString("max_random_server_id"))

                // For example, min -3 becomes 0, max -2 becomes 1, and with 8 servers a max of 12
                // becomes 8.
                if(minRandomServerId<0){
                    minRandomServerId=0
                }
                if(maxRandomServerId<0){
                    maxRandomServerId=1
                }
                if(minRandomServerId>serverList.length()){
                    minRandomServerId = serverList.length()
                }
                if(maxRandomServerId>serverList.length()){
                    maxRandomServerId = serverList.length()
                }
                // A single server is returned regardless of its protocol or whether it is already
                // the selection.
                if(serverList.length()==1)
                    return serverList.getJSONObject(0)

                // Without another v2ray server in the range the draw could not end: the range's
                // v2ray server (the current selection) stands, or, with none, the first server.
                val v2rayInRange = (minRandomServerId until maxRandomServerId).map { serverList.getJSONObject(it) }.filter { it.optString("vpn_server_protocol").contains("v2ray") }
                if(v2rayInRange.none { it.getString("vpn_server_id") != selectedServer.optString("vpn_server_id") })
                    return v2rayInRange.firstOrNull() ?: serverList.getJSONObject(0)

                // Random.nextInt(bound) yields 0 until bound, so the index lies in [min, max).
                // With min 2 and max 5 over 8 servers it is 2, 3 or 4.
                val randomNumber = (Random().nextInt(maxRandomServerId-minRandomServerId)+minRandomServerId);

                // Draw again until a v2ray server other than the current selection comes up
                return if(serverList.getJSONObject(randomNumber).getString("vpn_server_protocol").contains("v2ray")){
                    // Each retry is a fresh draw over the same range; the check above guarantees a
                    // qualifying server exists in it.
                    if(serverList.getJSONObject(randomNumber).getString("vpn_server_id") == selectedServer.optString("vpn_server_id")){
                        pickRandomServer(panelData,serverList)
                    }else{
                        serverList.getJSONObject(randomNumber)
                    }
                }
                else{
                    pickRandomServer(panelData,serverList)
                }
            }catch (e: Exception){
                return serverList.getJSONObject(0)
            }
        }

    }
    constructor(){

    }
    constructor(true_to_select_a_server: Boolean){
        // Stops before touching any shared state if the panel's default protocol doesn't name
        // v2ray.
        if(!AppConfig.settings.getJSONObject("server_setting_details").getString("default_protocol").lowercase(Locale.ROOT).trim().contains("v2ray")){
            throw Exception("Panel default protocol error.")
        }
        val freeServersJsonArray: JSONArray =  AppConfig.settings.getJSONArray("free_servers")
        // Rebuilt on each construction, so the list holds only the free servers whose protocol
        // contains v2ray, in panel order.
        AppConfig.v2rayServers=null
        AppConfig.v2rayServers= JSONArray()
        for(i in 0 until freeServersJsonArray.length()){
            if(freeServersJsonArray.getJSONObject(i).getString("vpn_server_protocol").contains("v2ray")){
                AppConfig.v2rayServers.put(freeServersJsonArray.getJSONObject(i))
            }
        }
        if(true_to_select_a_server) {
            val serverSettingDetailsJsonObject = AppConfig.settings.getJSONObject("server_setting_details")
            val v2rayServersJsonArray =  AppConfig.v2rayServers

            // Unparseable saved JSON gives an empty object. This is assigned before the draw
            // because pickRandomServer excludes the current selection.
            selectedServer = try{JSONObject(ConsentUtils.getStringPref("selected_server", "{}"))} catch (e: Exception){ JSONObject() }
            // While connected over v2ray, the stored selection is kept and not saved again.
            if(VpnManager.connectionState!= ConnectionState.V2RAY_CONNECTED){
                // The "{}" test comes first so the short-circuit skips getString on an empty
                // object, which would throw.
                if(selectedServer.toString() == "{}" || !selectedServer.getString("vpn_server_protocol").contains("v2ray") || serverSettingDetailsJsonObject.getString("default_server_selection") == "random"){
                    selectedServer = pickRandomServer(serverSettingDetailsJsonObject, v2rayServersJsonArray)
                }
                ConsentUtils.savePreference("selected_server",selectedServer.toString())

            }
        }else{
            // This path loads the saved selection without validating or replacing it.
            selectedServer = try{JSONObject(ConsentUtils.getStringPref("selected_server", "{}"))} catch (e: Exception){ JSONObject() }
        }
        // Each assignment replaces a companion default. A missing key ends the block, so fields
        // set before it keep their new values and the rest keep their previous ones.
        try {
            normalConnectionTimeSeconds = AppConfig.settings.getJSONObject("server_setting_details").getInt("normal_connection_time_ms")
            superConnectionTimeSeconds = AppConfig.settings.getJSONObject("server_setting_details").getInt("super_connection_time_ms")
            connectionTimeMessage = AppConfig.settings.getJSONObject("server_setting_details").getString("normal_connection_time_en_dialog")
            connectionTimeTitle = AppConfig.settings.getJSONObject("server_setting_details").getString("normal_connection_time_en_title")
        }catch (e: Exception){}
        // Integer.parseInt makes the constructor throw if either of these settings isn't a numeric
        // string.
        val v2raryReconnectCount        = Integer.parseInt(AppConfig.settings.getJSONObject("server_setting_details").getString("try_to_reconnect_server"))
        val serverConnectionTimeoutMs   = Integer.parseInt(AppConfig.settings.getJSONObject("server_setting_details").getString("try_to_connect_timeout"))
        val changeServerOnFailureEnabled= (AppConfig.settings.getJSONObject("server_setting_details").getString("change_server_on_timeout_enabled") == "true")

    }
    /**
     * Pages at or left of center are shown unchanged. Pages to the right fade, scale down and are
     * shifted left by their position times the page width.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            position <= 0 -> { // [-1,0]
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            // At position 0.5, alpha is 0.5, translationX is minus half the width and the scale is
            // 0.75 + 0.5 × 0.25 = 0.875. At 1 the page is invisible at 0.75 scale.
            position <= 1 -> { // (0,+1]
                view.alpha = 1 - position
                view.translationX = pageWidth * -position

                val scaleFactor = (0.75f + (1 - Math.abs(position)) * (1- 0.75f));
                view.scaleX = scaleFactor;
                view.scaleY = scaleFactor;
            }
            else -> { // (+1,+Infinity]
                view.alpha = 0f
            }
        }
    }
    /**
     * Syncs the card's rounded background with the CardView's radius and padding flags, then sets
     * the shadow padding. The casts throw ClassCastException if the delegate holds other types.
     */
    fun updateCardPadding(proxy: MergedLibraryDelegate, radius: Float) {
        val cardBackground =  proxy.cardBackgroundOrClock as RoundedCardDrawable
        val padCompatPadding = (proxy.cardViewOrConfigs as CardView).useCompatPadding
        val padPreventCornerOverlap = (proxy.cardViewOrConfigs as CardView).preventCornerOverlap
        var needInvalidate = false
        if (radius != cardBackground.radius) {
            needInvalidate = true
        }
        if (padCompatPadding != cardBackground.useCompatPadding) {
            needInvalidate = true
        }
        if (padPreventCornerOverlap != cardBackground.preventCornerOverlap) {
            needInvalidate = true
        }
        // All three values are written together, and the drawable is redrawn only when at least
        // one of them changed.
        if (needInvalidate) {
            cardBackground.radius = radius
            cardBackground.useCompatPadding = padCompatPadding
            cardBackground.preventCornerOverlap = padPreventCornerOverlap
            cardBackground.updatePadding(null)
            cardBackground.invalidateSelf()
        }

        if (!(proxy.cardViewOrConfigs as CardView).getUseCompatPadding()) {
            proxy.setShadowPadding(0, 0, 0, 0)
        } else {
            val horizontalPadding: Float = RoundRectMath.horizontalPadding(
                cardBackground.radius, cardBackground.shadowSize,
                (proxy.cardViewOrConfigs as CardView).getPreventCornerOverlap(),
            )
            val verticalPadding: Float = RoundRectMath.verticalPadding(
                cardBackground.radius, cardBackground.shadowSize,
                (proxy.cardViewOrConfigs as CardView).getPreventCornerOverlap(),
            )
            // Rounded up so the shadow fits; for example, a horizontal padding of 3.2 gives 4 px
            // on both left and right.
            val left = Math.ceil(horizontalPadding.toDouble()).toInt()
            val top = Math.ceil(verticalPadding.toDouble()).toInt()
            proxy.setShadowPadding(left, top, left, top)
        }
    }
    // Runs every collected task; the first failure is rethrown with later ones attached as suppressed
    suspend fun runChildren(children: List<SuspendTask>, flow: Flow<Any>) {
        val startables = mutableListOf<SuspendTask>()
        // ServerCollector fills startables from the flow. The tasks then run one after another in
        // that order, and a failure doesn't stop the later ones.
        flow.collect(ServerCollector(children, startables))
        val errorBox = ErrorBox()
        for (task in startables) {
            try {
                task.run()
            } catch (cause: Throwable) {
                val pending: Throwable? = errorBox.throwable
                if (pending == null) {
                    errorBox.throwable = cause
                } else {
                    pending.addSuppressed(cause)
                }
            }
        }
        // This is thrown only after every task has run.
        var tmp = errorBox.throwable
        if (tmp != null) {
            throw tmp
        }
    }
}
