package unnamed

import androidx.recyclerview.widget.DiffUtil

/** DiffUtil.ItemCallback base for the item lists; kind tells the callbacks apart (0: ItemListView's items). */
abstract class ItemCallbackBase<T : Any>(@Suppress("UNUSED_PARAMETER") kind: Int) : DiffUtil.ItemCallback<T>()
