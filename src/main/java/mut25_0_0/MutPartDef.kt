/*
 * Walks all def descendants of the item at srcUri. For each, the sTxt element in the Opale
 * namespace that firstElt returns is renamed to op:txt, keeping the namespace. The stream is saved
 * once after the walk, and only if some def had such an element.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.firstElt
import eu.scenari.commons.util.xml.ofDescendantsElt
import eu.scenari.xml.xalan.stree.ElementImplWithNS
import org.xml.sax.Attributes

class MutPartDef : IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    val doc = stream.getDom(srcUri) ?: return
    var updated = false
    doc.documentElement.ofDescendantsElt { elt ->
      if (elt.localName === "def") {
        // firstElt returns at most one element, so no more than one sTxt is renamed for each def.
        elt.firstElt("sTxt", OP_NS)?.let { sTxt ->
          (sTxt as? ElementImplWithNS)?.renameInternal("op:txt", "txt", OP_NS)
          updated = true
        }
      }
    }
    if(updated) stream.mutateStream(mutator, null, doc, wsp)
  }

}
