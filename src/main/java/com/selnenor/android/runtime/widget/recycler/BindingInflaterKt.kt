/*
 * Reflection helpers that find a binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) and call it with a null receiver and the parent's inflater, so a binding can be built
 * from its Class alone.
 */
@file:JvmName("BindingInflaterKt")

package com.selnenor.android.runtime.widget.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * 通过反射获取ViewBinding类的inflate方法
 *
 */
fun <V : ViewBinding> Class<V>.getInflateMethod(): Method =
        getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).apply {
            // Lets the found method be invoked even when it is not public.
            isAccessible = true
        }

/**
 * 调用inflate方法创建ViewBinding，结果不是ViewBinding时返回null
 */
@JvmOverloads
fun Method.inflateViewBinding(parent: ViewGroup, attach: Boolean = false) = invoke(null, LayoutInflater.from(parent.context), parent, attach) as? ViewBinding
