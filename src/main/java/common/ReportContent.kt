/*
 * Exposes a report element's content, typed by T.
 */
package common

interface ReportContent<T> {
    fun getData(): T
}
