// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: the list adapter.
// Rows are inflated from the layout their model type maps to; a data-binding layout gets its model set
// under BRV.modelId, then the onBind block runs.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Model class to the block that gives the row layout (which is also the view type). */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            notifyDataSetChanged()
        }

    /** Taps on a row's views closer together than this many milliseconds after the last one are dropped. */
    @get:JvmName("clickThrottle")
    @set:JvmName("clickThrottle")
    var clickThrottle: Long = 0
    private var lastClick = 0L

    fun setClickThrottle(ms: Long) {
        clickThrottle = ms
    }

    val modelCount: Int get() = models?.size ?: 0

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickListeners[this] = block
    }

    /**
     * This stub has no header or footer rows, so position indexes models directly, unlike BRV,
     * whose adapter positions count its header rows first.
     */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    override fun getItemCount(): Int = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw NullPointerException("model at $position is null")
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("no addType for ${model.javaClass.name}")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        clickListeners.forEach { (id, block) ->
            itemView.findViewById<View>(id)?.setOnClickListener {
                val now = android.os.SystemClock.elapsedRealtime()
                if (clickThrottle > 0 && lastClick != 0L && now - lastClick < clickThrottle) return@setOnClickListener
                lastClick = now
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        longClickListeners.forEach { (id, block) ->
            itemView.findViewById<View>(id)?.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
                true
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The row's data binding, or null where its layout is no data-binding layout. */
        private val viewDataBinding: ViewDataBinding? =
            try {
                DataBindingUtil.bind<ViewDataBinding>(itemView)
            } catch (e: RuntimeException) {
                null
            }

        var _data: Any? = null
            private set

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _data = model
            viewDataBinding?.let {
                if (BRV.modelId != -1) it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = viewDataBinding as B

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBindingOrNull(): B? = viewDataBinding as? B
    }
}
