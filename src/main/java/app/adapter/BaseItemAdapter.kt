/*
 * Drives a RecyclerView list of language entries: each ordinary row inflates one layout. Each
 * holder is built by finding the BaseViewHolder subtype declared in the adapter's generic
 * superclass chain. The row whose code matches the selected code gets a checked colour and
 * background. The constructor creates optional load-more, up-fetch and drag modules when the
 * concrete subclass implements the matching support interface. onAttachedToRecyclerView sets the
 * RecyclerView reference and detach clears it; binding a language row reads that view's context,
 * so rows can only be bound while attached.
 */
package app.adapter

import a6.LoadMoreLayouts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.applovin.impl.adview.s_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratatro.plantdetect.plantidentifier.R
import e6.ItemClickListener
import g6.DraggableModule
import g6.DraggableSupport
import g6.LoadMoreModule
import g6.LoadMoreSupport
import g6.UpFetchSupport
import app.tasks.DispatchRunnable
import mh.LanguageAdapter
import mh.LanguageItem
import app.purchase.ModuleClickListener
import app.misc.g_2
import java.lang.reflect.GenericSignatureFormatError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.MalformedParameterizedTypeException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashSet

/**
 * Base adapter that creates its view holders reflectively from the declared holder type
 * and binds language items.
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(
    @Suppress("UNUSED_PARAMETER") layoutId: Int,
) : RecyclerView.Adapter<VH>() {
    /**
     * onCreateViewHolder wires a click dispatcher only when this is non-null at that moment, so
     * holders created before it is set get no click handler.
     */
    var itemClickListener: ItemClickListener? = null
    /**
     * Holds the RecyclerView between onAttachedToRecyclerView and onDetachedFromRecyclerView, and
     * is null otherwise.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Every ordinary row inflates this layout whatever layoutId the constructor receives.
     */
    val layoutResId: Int = R.layout.layout_item_language
    /**
     * getItemCount reports only this list's size, and setNewData skips all work when handed this
     * same instance.
     */
    var data: List<T> = ArrayList()
    /**
     * Non-null only when the subclass implements LoadMoreSupport, since init is the only place
     * that assigns it.
     */
    var loadMoreModule: LoadMoreModule? = null
    /**
     * Non-null only when the subclass implements DraggableSupport; onAttachedToRecyclerView binds
     * its ItemTouchHelper to the attached view.
     */
    var draggableModule: DraggableModule? = null

    /**
     * Each support branch casts this to LanguageAdapter, so a subclass implementing one of these
     * interfaces must also be a LanguageAdapter or construction throws ClassCastException; the
     * up-fetch result is not stored.
     */
    init {
        if (this is LoadMoreSupport) {
            loadMoreModule = LoadMoreSupport.create(this as LanguageAdapter)
        }
        if (this is UpFetchSupport) {
            UpFetchSupport.create(this as LanguageAdapter)
        }
        if (this is DraggableSupport) {
            draggableModule = DraggableSupport.create(this as LanguageAdapter)
        }
        LinkedHashSet<Any>()
        LinkedHashSet<Any>()
    }

    /**
     * Finds a generic superclass, on this class or any ancestor, whose type argument is a
     * BaseViewHolder subclass, or has one as its raw type, and instantiates it reflectively. If no
     * such type exists or construction fails, it falls back to a plain BaseViewHolder, so the
     * result is never null. For example, a subclass declared as BaseItemAdapter<LanguageItem,
     * MyHolder> yields a MyHolder.
     */
    fun createBaseViewHolder(view: View): VH {
        var temp: Class<*>? = javaClass
        var z: Class<*>? = null
        // Walk up the class hierarchy looking for a BaseViewHolder type argument.
        while (z == null && temp != null) {
            try {
                val type = temp.genericSuperclass
                if (type is ParameterizedType) {
                    // The first matching argument wins; the break ends this loop and the non-null
                    // z ends the climb up the hierarchy.
                    for (argumentType in type.actualTypeArguments) {
                        if (argumentType is Class<*>) {
                            if (BaseViewHolder::class.java.isAssignableFrom(argumentType)) {
                                z = argumentType
                                break
                            }
                        } else if (argumentType is ParameterizedType) {
                            val rawType = argumentType.rawType
                            if (rawType is Class<*> && BaseViewHolder::class.java.isAssignableFrom(rawType)) {
                                z = rawType
                                break
                            }
                        }
                    }
                }
            } catch (e: GenericSignatureFormatError) {
                e.printStackTrace()
            } catch (e: TypeNotPresentException) {
                e.printStackTrace()
            } catch (e: MalformedParameterizedTypeException) {
                e.printStackTrace()
            }
            temp = temp.superclass
        }
        var vh: VH? = null
        if (z == null) {
            @Suppress("UNCHECKED_CAST")
            vh = BaseViewHolder(view) as VH
        } else {
            try {
                // inner and unstatic class
                if (z.isMemberClass && !Modifier.isStatic(z.modifiers)) {
                    val constructor = z.getDeclaredConstructor(javaClass, View::class.java)
                    // Making the constructor accessible lets private or package-private holder
                    // constructors be called.
                    constructor.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    vh = constructor.newInstance(this, view) as VH
                } else {
                    val constructor = z.getDeclaredConstructor(View::class.java)
                    constructor.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    vh = constructor.newInstance(view) as VH
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return vh ?: BaseViewHolder(view) as VH
    }

    /**
     * Swaps in a new list and redraws every row. A load-more module may not allow loading on a
     * page that is not full; in that case a runnable carrying the module and layout manager is
     * posted 50 ms later, so it runs after this call returns. Only linear and staggered grid
     * managers get one, and a GridLayoutManager takes the linear branch because it extends
     * LinearLayoutManager.
     */
    fun setNewData(newData: ArrayList<T>) {
        // This is an identity check, so passing the list already held returns without notifying
        // even if its contents were changed.
        if (newData === this.data) {
            return
        }
        this.data = newData
        notifyDataSetChanged()
        val loadMoreModule = this.loadMoreModule
        if (loadMoreModule != null && !loadMoreModule.enableLoadMoreIfNotFullPage) {
            val attachedView = loadMoreModule.adapter.recyclerView
            if (attachedView != null) {
                val layoutManager = attachedView.layoutManager
                if (layoutManager != null) {
                    if (layoutManager is LinearLayoutManager) {
                        attachedView.postDelayed(s_2(6, loadMoreModule, layoutManager), 50L)
                    } else if (layoutManager is StaggeredGridLayoutManager) {
                        attachedView.postDelayed(DispatchRunnable(4, layoutManager, loadMoreModule), 50L)
                    }
                }
            }
        }
    }

    /**
     * Positions inside data get RecyclerView.Adapter's default type 0; any position at or past the
     * end falls through to LOAD_MORE_VIEW. For example, with 5 items, position 5 gives 5 - 5 = 0,
     * which is not below zero.
     */
    override fun getItemViewType(position: Int): Int {
        val size = data.size
        return if (position < size) {
            super.getItemViewType(position)
        } else if (position - size < 0) {
            FOOTER_VIEW
        } else {
            LOAD_MORE_VIEW
        }
    }

    /**
     * The position itself serves as the id, so ids stay tied to slots, not to the items in them.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Header, footer and empty holders have nothing to bind, and load-more holders render the
     * module's current status. Every other holder is bound as a language row.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> return

            LOAD_MORE_VIEW -> {
                val loadMoreModule = this.loadMoreModule
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreView.convert(holder, loadMoreModule.loadMoreStatus)
                }
            }

            else -> {
                // This adapter is cast to LanguageAdapter and the item to LanguageItem, so any
                // other pairing throws ClassCastException here.
                val item: T = data[position]
                val adapter = this as LanguageAdapter
                val language = item as LanguageItem
                // The check mark is activated only when the row's code equals the adapter's
                // selected code, and that activation state then chooses between the two stylings
                // below.
                holder.getView<ImageView>(com.appsflyer.R.id.checked).isActivated =
                    adapter.selectedCode == language.code
                holder.setText(R.id.tvLanguage, language.name)
                    .setImageResource(R.id.ivAvatar, language.flagRes)
                if (holder.getView<ImageView>(com.appsflyer.R.id.checked).isActivated) {
                    // checkNotNull throws IllegalStateException with this message when no
                    // RecyclerView is attached.
                    val context = checkNotNull(adapter.recyclerView) {
                        "Please get it after onAttachedToRecyclerView()"
                    }.context
                    holder.setTextColor(R.id.tvLanguage, context.getColor(R.color.language_checked_color))
                    holder.setBackgroundResource(R.id.rlParent, R.drawable.bg_item_language_checked)
                } else {
                    val context = checkNotNull(adapter.recyclerView) {
                        "Please get it after onAttachedToRecyclerView()"
                    }.context
                    holder.setTextColor(
                        R.id.tvLanguage,
                        context.getColor(com.ironsource.sdk.mediation.R.color.black)
                    )
                    holder.setBackgroundResource(R.id.rlParent, R.drawable.bg_item_language)
                }
            }
        }
    }

    /**
     * In a staggered grid, header, footer, empty and load-more rows are set to span every column,
     * while ordinary rows keep their own layout params.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val type = holder.itemViewType
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * Header, footer and empty types always throw UninitializedPropertyAccessException. Load-more
     * and ordinary types inflate a view and wrap it through createBaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val viewHolder: VH
        when (viewType) {
            HEADER_VIEW ->
                throw UninitializedPropertyAccessException("lateinit property mHeaderLayout has not been initialized")

            LOAD_MORE_VIEW -> {
                // Requesting a load-more holder when no load-more module exists throws
                // NullPointerException at this !!.
                val loadMoreModule = this.loadMoreModule!!
                val view = LayoutInflater.from(parent.context)
                    .inflate(LoadMoreLayouts.brvah_quick_view_load_more, parent, false)
                viewHolder = createBaseViewHolder(view)
                // Clicks on the load-more row go to a ModuleClickListener built from the module
                // and the value 1.
                viewHolder.itemView.setOnClickListener(ModuleClickListener(loadMoreModule, 1))
            }

            FOOTER_VIEW ->
                throw UninitializedPropertyAccessException("lateinit property mFooterLayout has not been initialized")

            EMPTY_VIEW ->
                throw UninitializedPropertyAccessException("lateinit property mEmptyLayout has not been initialized")

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
                viewHolder = createBaseViewHolder(view)
                if (itemClickListener != null) {
                    // ClickDispatcher kind 0 looks up the holder's adapter position at click time,
                    // not at creation, and forwards it to itemClickListener.
                    viewHolder.itemView.setOnClickListener(ClickDispatcher(0, viewHolder, this))
                }
            }
        }
        return viewHolder
    }

    /**
     * Records the RecyclerView, moves the drag module's ItemTouchHelper onto it when it is bound
     * elsewhere, and wraps a GridLayoutManager's span lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val draggableModule = this.draggableModule
        if (draggableModule != null) {
            val itemTouchHelper: ItemTouchHelper = draggableModule.itemTouchHelper
            val attached = itemTouchHelper.r
            // Move the drag helper from any previous RecyclerView to this one.
            if (attached !== recyclerView) {
                val touchListener = itemTouchHelper.z
                // When the helper was bound to another view, it is first unhooked from that view.
                // Its touch listener and the helper itself are removed from the old view and
                // recover animations are cancelled. Velocity tracker and gesture listener state
                // are then released.
                if (attached != null) {
                    attached.Z(itemTouchHelper)
                    val previous = itemTouchHelper.r
                    previous.t.remove(touchListener)
                    if (previous.u === touchListener) {
                        previous.u = null
                    }
                    itemTouchHelper.r.F?.remove(itemTouchHelper)
                    val recoverAnimations = itemTouchHelper.p
                    for (index in recoverAnimations.size - 1 downTo 0) {
                        val recoverAnimation = recoverAnimations[0] as ItemTouchHelper.RecoverAnimation
                        recoverAnimation.i.cancel()
                        itemTouchHelper.m.a(itemTouchHelper.r, recoverAnimation.g)
                    }
                    recoverAnimations.clear()
                    itemTouchHelper.w = null
                    val velocityTracker = itemTouchHelper.t
                    if (velocityTracker != null) {
                        velocityTracker.recycle()
                        itemTouchHelper.t = null
                    }
                    val gestureListener = itemTouchHelper.y
                    if (gestureListener != null) {
                        gestureListener.b = false
                        itemTouchHelper.y = null
                    }
                    if (itemTouchHelper.x != null) {
                        itemTouchHelper.x = null
                    }
                }
                // Rebinding reads both swipe escape velocities from the new view's resources and
                // the scaled touch slop from its context. It then registers the helper and its
                // touch listener on the view and creates a fresh gesture listener.
                itemTouchHelper.r = recyclerView
                val resources = recyclerView.resources
                itemTouchHelper.f =
                    resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity)
                itemTouchHelper.g =
                    resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity)
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.context).scaledTouchSlop
                itemTouchHelper.r.g(itemTouchHelper)
                itemTouchHelper.r.t.add(touchListener)
                val current = itemTouchHelper.r
                if (current.F == null) {
                    current.F = ArrayList()
                }
                current.F.add(itemTouchHelper)
                itemTouchHelper.y = itemTouchHelper.ItemTouchHelperGestureListener()
                itemTouchHelper.x = g_2(itemTouchHelper.r.context, itemTouchHelper.y)
            }
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup
            // The replacement lookup gives every header, footer, empty and load-more row the full
            // span count and defers other positions to the previously installed lookup. Each
            // attach therefore adds one more wrapping layer.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW) {
                        return layoutManager.spanCount
                    }
                    return spanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    /**
     * Once this is cleared, binding a language row fails the checkNotNull in onBindViewHolder.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * An empty payload list means a full bind. With payloads, only load-more holders are redrawn,
     * and other types do nothing beyond reading the item at that position.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder.itemViewType) {
                LOAD_MORE_VIEW -> {
                    val loadMoreModule = this.loadMoreModule
                    if (loadMoreModule != null) {
                        loadMoreModule.loadMoreView.convert(holder, loadMoreModule.loadMoreStatus)
                    }
                }

                HEADER_VIEW -> {}
                EMPTY_VIEW -> {}
                FOOTER_VIEW -> {}
                else -> {
                    data[position]
                }
            }
        }
    }

    /**
     * View types for the extra rows; each differs from 0, the type every ordinary row gets.
     */
    companion object {
        const val HEADER_VIEW: Int = 0x10000111
        const val LOAD_MORE_VIEW: Int = 0x10000222
        const val FOOTER_VIEW: Int = 0x10000333
        const val EMPTY_VIEW: Int = 0x10000555
    }
}
