/*
 * Describes one table index by its name, uniqueness, columns and per-column sort orders, with
 * equality that treats any two names carrying the "index_" prefix as matching.
 */
package unnamed

import androidx.room.Index

/**
 * Information about an index of a table.
 */
class IndexInfo(
    @JvmField val name: String,
    @JvmField val unique: Boolean,
    @JvmField val columns: List<String>,
    orders: List<String>,
) {

    /**
     * An empty orders list becomes ascending for every column, so two columns with no orders give
     * [ASC, ASC].
     */
    @JvmField
    var orders: List<String> =
        if (orders.isEmpty()) List(columns.size) { Index.Order.ASC.name } else orders

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is IndexInfo &&
                unique == other.unique &&
                columns == other.columns &&
                orders == other.orders &&
                if (this.name.startsWith("index_")) {
                    other.name.startsWith("index_")
                } else {
                    this.name == other.name
                }
    }

    override fun hashCode(): Int {
        // Prefixed names all hash as the bare prefix, which keeps the hash consistent with equals.
        return 31 * (31 * (31 * (if (name.startsWith("index_")) {
            "index_".hashCode()
        } else {
            name.hashCode()
        }) + (if (unique) 1 else 0)) + columns.hashCode()) + orders.hashCode()
    }

    override fun toString(): String {
        return "Index{name='$name', unique=$unique, columns=$columns, orders=$orders'}"
    }
}
