package app.state

import org.json.JSONObject

/**
 * A state carrying an id and its JSON data.
 *
 * @property id The id of this state.
 * @property data The data of this state.
 */
interface ReadyState {
    val id: String
    val data: JSONObject

    /**
     * Data class equality also compares data, using JSONObject's own equals.
     */
    data class Ready(override val id: String, override val data: JSONObject) : ReadyState
}
