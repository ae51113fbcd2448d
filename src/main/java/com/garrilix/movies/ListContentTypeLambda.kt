package com.garrilix.movies

/** Adapts a user [contentType] lambda plus its source [items] to a 0-based index lambda. */
internal class ListContentTypeLambda(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Any?) -> Any? {
  /**
   * The argument must be a Number or this throws; out-of-range indexes throw from items.
   */
  override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())
  operator fun invoke(index: Int): Any? = contentType(items[index])
}
