/*
 * Marks a piece of the report that hands itself to a DocumentVisitor.
 */
package common

interface DocumentPart {
    fun accept(visitor:DocumentVisitor)
}
