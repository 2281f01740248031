/*
 * Wraps an Apache POI XSSF workbook that is loaded when the object is built, and acts as the root
 * of a visitor pass. accept first visits every registered part in the order it was added, then
 * visits the workbook itself, and then writes the workbook out. outputName must be set before
 * accept is called.
 */
package common

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class CustomWorkBook(path: Path) :DocumentPart {
    constructor(path:String):this(Paths.get(path))

    lateinit var delegate: Workbook
    private val documentParts: MutableList<DocumentPart> = mutableListOf()
    lateinit var outputName: String

    init {
        readWorkBook(path.toString())
    }

    override fun accept(visitor:DocumentVisitor) {
        for (docPart in documentParts) {
            docPart.accept(visitor)
        }
        visitor.visit(this)
        // The save happens after every visitor has run, so all edits to delegate reach the file.
        // If outputName was never set, lateinit throws at this point.
        writeWorkBook(outputName)
    }

    fun addDocumentParts(vararg documentParts: DocumentPart){
        this.documentParts.addAll(documentParts)
    }

    fun getFirstSheet(): Sheet {
        return getSheet(0)
    }
    /**
     * The index is zero-based, so getFirstSheet asks for index 0.
     */
    fun getSheet(index: Int): Sheet {
        return delegate.getSheetAt(index)
    }

    private fun writeWorkBook(path: String) {
        // use closes the stream even when write throws.
        Files.newOutputStream(Paths.get(path)).use { delegate.write(it) }
    }
    // The workbook template is loaded from the classpath, not the file system
    private fun readWorkBook(path: String): Workbook {
        val thread = Thread.currentThread()
        delegate = XSSFWorkbook(thread.contextClassLoader.getResourceAsStream(path))
        return delegate
    }
}
