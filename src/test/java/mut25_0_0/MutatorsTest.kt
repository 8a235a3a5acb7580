/*
 * Runs each mutator through the host's main entry on XML written into a temporary directory, then
 * parses the file back and checks element names, namespaces, attributes and text. source writes a
 * fresh file for each call, run passes the mutator's class name and the file paths to main, and
 * elements flattens the result so tests can destructure it. The last two tests check that a
 * missing or non-XML source, and a document nothing matches, keep exactly the content they had.
 */
package mut25_0_0

import com.scenari.m.bdp.module.mut.main
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.w3c.dom.Element
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.test.assertEquals
import kotlin.test.assertTrue

const val FM_NS = "http://www.utc.fr/ics/scenari/v3/filemeta"

class MutatorsTest {

  @TempDir
  lateinit var dir: File

  /**
   * Names each file by how many entries the directory already holds, so successive calls in one
   * test get src0.xml, src1.xml and so on without overwriting each other.
   */
  private fun source(xml: String) = File(dir, "src${dir.list()!!.size}.xml").apply { writeText(xml) }

  /**
   * The package prefix makes the short name a class in mut25_0_0; main takes that class name first
   * and the paths after it.
   */
  private fun run(mutator: String, vararg files: File) = main(arrayOf("mut25_0_0.$mutator", *files.map { it.path }.toTypedArray()))

  /** Every element of the file, the root first, in document order. */
  private fun elements(file: File): List<Element> {
    val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(file)
    // The "*" wildcards match any namespace and local name, so elements with no namespace are
    // listed too.
    val all = doc.getElementsByTagNameNS("*", "*")
    return (0 until all.length).map { all.item(it) as Element }
  }

  @Test
  fun fileMetaMutatorsRenameTheRootIntoFileMeta() {
    for (kind in listOf("Archive", "Audio", "Doc", "Image", "Mol", "Ppt", "Video", "Xls")) {
      val file = source("""<meta a="1"><x>text</x></meta>""")
      run("Mut$kind", file)
      val (root, x) = elements(file)
      // For kind "Mol" this expects the tag sfm:mol in FM_NS; comparing pairs checks the name and
      // namespace in one assertion.
      assertEquals("sfm:${kind.lowercase()}" to FM_NS, root.tagName to root.namespaceURI)
      assertEquals("1", root.getAttribute("a"))
      assertEquals("x" to "text", x.tagName to x.textContent)
    }
  }

  @Test
  fun itemMutatorsGiveTheRootACtId() {
    for (mutator in listOf("MutItemFramework", "MutItemPbType")) {
      val file = source("""<sp:item xmlns:sp="$SP_NS"><sp:item>a</sp:item></sp:item>""")
      run(mutator, file)
      val (root, nested) = elements(file)
      assertTrue(root.getAttribute("ctId").isNotEmpty())
      // Only the root must get a ctId; the nested element of the same name must stay without one.
      assertEquals(false, nested.hasAttribute("ctId"))
    }
  }

  @Test
  fun spanTypeSetsTheCtIdAndRenamesEveryFtstyle() {
    val file = source("""<sp:span xmlns:sp="$SP_NS"><ftstyle>a</ftstyle><sp:x><ftstyle/></sp:x></sp:span>""")
    run("MutItemSpanType", file)
    val all = elements(file)
    assertTrue(all[0].getAttribute("ctId").isNotEmpty())
    // One ftstyle sits under sp:x, so both matching shows the rename reaches descendants at any
    // depth.
    val tstyles = all.filter { it.tagName == "sp:tstyle" && it.namespaceURI == SP_NS }
    assertEquals(2, tstyles.size)
    assertEquals("a", tstyles[0].textContent)
  }

  @Test
  fun partCcTurnsPublicDomainIntoZero() {
    val file = source("""<op:part xmlns:op="$OP_NS"><op:cc>publicdomain</op:cc><op:cc>by</op:cc></op:part>""")
    run("MutPartCc", file)
    // drop(1) skips the op:part root; the order of the remaining texts shows which cc changed.
    assertEquals(listOf("zero", "by"), elements(file).drop(1).map { it.textContent })
  }

  @Test
  fun partDefRenamesOnlyTheFirstSTxtOfEachDef() {
    val file = source(
      """<op:part xmlns:op="$OP_NS"><op:def><op:sTxt>a</op:sTxt><op:sTxt>b</op:sTxt></op:def>""" +
        """<op:def><op:x/><op:sTxt>c</op:sTxt></op:def></op:part>"""
    )
    run("MutPartDef", file)
    // In the second def op:x comes first, yet its sTxt still becomes op:txt, while the second sTxt
    // of the first def keeps its name.
    assertEquals(
      listOf("op:part", "op:def", "op:txt", "op:sTxt", "op:def", "op:x", "op:txt"),
      elements(file).map { it.tagName }
    )
  }

  @Test
  fun partDescMovesItsTextIntoSTxtPara() {
    val file = source("""<op:part xmlns:op="$OP_NS"><op:desc>some text</op:desc></op:part>""")
    run("MutPartDesc", file)
    val (_, desc, sTxt, para) = elements(file)
    // The sTxt must be desc's only child node, so no text node is left directly under desc.
    assertEquals(listOf(sTxt), (0 until desc.childNodes.length).map { desc.childNodes.item(it) })
    assertEquals("op:sTxt" to OP_NS, sTxt.tagName to sTxt.namespaceURI)
    assertEquals("sc:para" to SC_NS, para.tagName to para.namespaceURI)
    assertEquals("some text", para.textContent)
  }

  @Test
  fun sourceThatIsMissingOrNotXmlIsLeftAsItIs() {
    val missing = File(dir, "missing.xml")
    val notXml = source("not xml <")
    // Both files go through one run, so the missing one must neither stop the other nor be
    // created.
    run("MutDoc", missing, notXml)
    assertEquals(false, missing.exists())
    assertEquals("not xml <", notXml.readText())
  }

  @Test
  fun documentInWhichNothingMatchesIsNotSaved() {
    // Each case gives the mutator nothing to change: spaces around publicdomain, a desc with no
    // text, and an item that already has a ctId.
    for ((mutator, xml) in listOf(
      "MutPartCc" to """<op:part xmlns:op="$OP_NS"><op:cc> publicdomain </op:cc></op:part>""",
      "MutPartDesc" to """<op:part xmlns:op="$OP_NS"><op:desc/></op:part>""",
      "MutItemFramework" to """<sp:item xmlns:sp="$SP_NS" ctId="kept">a</sp:item>""",
    )) {
      val file = source(xml)
      run(mutator, file)
      assertEquals(xml, file.readText())
    }
  }
}
