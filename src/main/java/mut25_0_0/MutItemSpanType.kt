/*
 * Makes two changes to the DOM of the item at srcUri. First, initItemCtId adds a ctId to the root
 * if it has none. Then ftstyle descendants are renamed into the primitive namespace. Both steps
 * set the same updated flag, so the stream is saved once, and only if either step changed
 * something.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt
import eu.scenari.xml.xalan.stree.ElementImplWithNS
import org.xml.sax.Attributes

class MutItemSpanType : IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    val doc = stream.getDom(srcUri) ?: return
    var updated = false
    doc.documentElement.let { updated = initItemCtId(it) }
    // Renames every "ftstyle" descendant to sp:tstyle
    doc.documentElement.ofDescendantsElt { elt ->
      if (elt.localName === "ftstyle") {
        (elt as? ElementImplWithNS)?.renameInternal("sp:tstyle", "tstyle", SP_NS)
        updated = true
      }
    }
    if (updated) stream.mutateStream(mutator, null, doc, wsp)
  }

}
