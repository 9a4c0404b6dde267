/*
 * Serializes an outcome's optional bodies to JSON. The with-methods change this object and return
 * it, so calls can be chained. toJSONObject adds "direct" and "indirect" keys only for bodies that
 * are non-null, so with both null it returns an empty object.
 */
package outcome.influence

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the direct and indirect bodies of an outcome.
 */
internal class OutcomeSource(var directBody: OutcomeBody?, var indirectBody: OutcomeBody?) {
    fun withDirectBody(directBody: OutcomeBody?): OutcomeSource {
        this.directBody = directBody
        return this
    }

    fun withIndirectBody(indirectBody: OutcomeBody?): OutcomeSource {
        this.indirectBody = indirectBody
        return this
    }

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        if (directBody != null) {
            json.put("direct", directBody!!.toJSONObject())
        }
        if (indirectBody != null) {
            json.put("indirect", indirectBody!!.toJSONObject())
        }
        return json
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
