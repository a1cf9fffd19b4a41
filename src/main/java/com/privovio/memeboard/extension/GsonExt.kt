/*
 * Reified Gson shortcuts. fromJson passes the raw class of T, so type arguments are lost. The
 * TypeToken variants capture the full generic type in an anonymous subclass, so a type such as
 * List<Foo> keeps its element type when parsing or writing.
 */
package com.privovio.memeboard.extension

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

@Throws(JsonSyntaxException::class, JsonParseException::class)
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, T::class.java)

@Throws(JsonSyntaxException::class, JsonParseException::class)
inline fun <reified T> Gson.fromJsonTypeToken(json: String): T {
    val type = object: TypeToken<T>(){}.type
    return this.fromJson(json, type)
}

@Throws(JsonSyntaxException::class, JsonParseException::class)
inline fun <reified T> Gson.toJsonTypeToken(src: Any): String {
    val type = object : TypeToken<T>(){}.type
    return this.toJson(src, type)
}
