package com.garrilix.movies

/** Adapts a user [key] lambda plus its source [items] to a 0-based index lambda. */
internal class CarouselKeyLambda(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Any?) -> Any {
  /**
   * The argument must be a Number or this throws ClassCastException; fractions truncate.
   */
  override fun invoke(index: Any?): Any = invoke((index as Number).toInt())
  operator fun invoke(index: Int): Any = key(items[index])
}
