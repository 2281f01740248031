/*
 * Holds one dated comment text, passed into a ReportBody.
 */
package common

import java.util.Date

data class Comment (var date:Date, var description:String)
