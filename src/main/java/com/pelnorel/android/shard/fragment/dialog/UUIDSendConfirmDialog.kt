/*
 * Builds an alert about an invalid UUID. It shows the stored UUID and puts a plan name in its
 * title, read from a JSON object kept in secure preferences. Copy and send-email buttons receive
 * the UUID. The JSON entry is removed each time the dialog is built, so a recreated dialog finds
 * the default "{}" and titles itself with the free plan name.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.dialog.DialogClickListener
import app.dialog.SendEmailClickListener
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.shard.legacy.databinding.DialogUuidErrorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@AndroidEntryPoint
class UUIDSendConfirmDialog : Hilt_UUIDSendConfirmDialog() {

    @Inject
    lateinit var securePrefs: SharedPreferences

    @Inject
    lateinit var planRepository: PlanRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val binding = DataBindingUtil.inflate<DialogUuidErrorBinding>(
            layoutInflater,
            R.layout.dialog_uuid_error,
            null,
            false
        )
        // A missing entry yields "{}", which parses to an empty object with no "plan" key.
        val uuidJson = securePrefs.getString("KEY_UUID_JSON", "{}") ?: ""
        // JSON that is valid but not an object gives null here, while text that is not JSON makes
        // parseToJsonElement throw.
        val jsonObject = Json.parseToJsonElement(uuidJson) as? JsonObject
        val planType: String = if (jsonObject != null && jsonObject.containsKey("plan")) {
            jsonObject.getValue("plan").jsonPrimitive.content
        } else {
            ""
        }
        val plan: String
        if (planType.isNotBlank()) {
            // A plan string other than the five listed throws IllegalStateException, so the dialog
            // is not built.
            val apiPlan = when (planType) {
                "personal" -> Plan.Personal(false)
                "business" -> Plan.Business(false)
                "kcw_business" -> Plan.Kcw(false)
                "enterprise" -> Plan.Enterprise(false)
                "free" -> Plan.Free(false)
                else -> error("unexpected value: $planType")
            }
            plan = apiPlan.planName
        } else {
            plan = Plan.Free(false).planName
        }

        // If the UUID is missing, an empty string is shown and passed to both button listeners.
        val uuid = securePrefs.getString("UUID", "") ?: ""
        binding.errorText.text = uuid

        val editor = securePrefs.edit()
        // The entry is removed only after it has been read above. apply() writes the change
        // asynchronously.
        editor.remove("KEY_UUID_JSON")
        editor.apply()

        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.alert_invalid_uuid_title, plan))
            .setNeutralButton(R.string.alert_invalid_uuid_other_copy_uuid, DialogClickListener(8, uuid, this))
            .setPositiveButton(R.string.alert_invalid_uuid_other_send_email, SendEmailClickListener(jsonObject, this, plan, uuid))
            .setView(binding.root)
            .create()
    }

    companion object
}
