/*
 * Converts string maps to JSON with Gson and reads JSON back into a normalized map. It also merges
 * two such maps. toJson and fromJson share the one Gson instance and map type token held below,
 * and fromJson returns an empty map instead of throwing.
 */
package org.dorvarel.rewardedprompt

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

/**
 * Utility for serializing rewarded prompt context into a JSON payload and normalizing it back.
 */
object RewardedPromptContextParams {
    fun toJson(params: Map<String, String>?): String? {
        // An empty map yields null rather than "{}".
        if (params.isNullOrEmpty()) return null
        return gson.toJson(params)
    }

    fun fromJson(json: String?): Map<String, String> {
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            val parsed = gson.fromJson<Map<String?, String?>?>(json, mapType)
            parsed
                ?.mapNotNull { (key, value) ->
                    val normalizedKey = key?.trim()?.lowercase(Locale.ROOT).orEmpty()
                    val normalizedValue = value?.trim().orEmpty()
                    if (normalizedKey.isEmpty() || normalizedValue.isEmpty()) {
                        null
                    } else {
                        normalizedKey to normalizedValue
                    }
                }
                ?.toMap()
                .orEmpty()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    fun merge(screenContext: Map<String, String>, pushContext: Map<String, String>?): Map<String, String> {
        if (pushContext.isNullOrEmpty()) {
            return screenContext
        }
        if (screenContext.isEmpty()) {
            return pushContext
        }
        // On duplicate keys the right operand wins, so push values override screen values.
        return screenContext + pushContext
    }

    private val gson = Gson()
    private val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
}
