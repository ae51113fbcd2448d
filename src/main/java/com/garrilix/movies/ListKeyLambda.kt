package com.garrilix.movies

/** Adapts a user [key] lambda plus its source [items] to a 0-based index lambda. */
internal class ListKeyLambda(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Any?) -> Any {
  /**
   * The argument must be a Number or this throws ClassCastException; fractions truncate.
   */
  override fun invoke(p1: Any?): Any = invoke((p1 as Number).toInt())
  operator fun invoke(index: Int): Any = key(items[index])
}
