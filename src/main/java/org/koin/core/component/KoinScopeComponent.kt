/*
 * Gives a KoinScopeComponent its own Koin scope, with an id built from the class's full name and
 * hash code and a qualifier for its class. getOrCreateScope reuses an existing scope with that id,
 * newScope always creates one, and both wait until the Lazy is first read.
 */
package org.koin.core.component

import org.koin.ext.getFullName
import org.koin.core.scope.Scope
import org.koin.core.qualifier.TypeQualifier

fun <T : KoinScopeComponent> T.createScope(source: Any? = null): Scope =
        this.getKoin().createScope(this.getScopeId(), this.getScopeName(), source)
/**
 * Example id: "a.B@42"; two instances of one class with equal hash codes get the same id.
 */
fun  <T : Any> T.getScopeId(): String = this::class.getFullName() + "@" + hashCode()
fun <T : Any> T.getScopeName(): TypeQualifier = TypeQualifier(this::class)
fun <T : KoinScopeComponent> T.getScopeOrNull(): Scope? = this.getKoin().getScopeOrNull(this.getScopeId())
fun <T : KoinScopeComponent> T.getOrCreateScope(): Lazy<Scope> = lazy{ getScopeOrNull() ?: createScope() }
inline fun <T : KoinScopeComponent> T.newScope(): Lazy<Scope> = lazy{ createScope() }
