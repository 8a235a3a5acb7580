/*
 * Walks every descendant of the item at srcUri and changes each cc element whose text is
 * publicdomain to zero. It saves the stream only if at least one element changed.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt
import org.xml.sax.Attributes

class MutPartCc : IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    val doc = stream.getDom(srcUri) ?: return
    var updated = false
    doc.documentElement.ofDescendantsElt { elt ->
      if (elt.localName === "cc" && elt.textContent == "publicdomain")  {
        // Assigning textContent replaces all child nodes with a single text node. The test above
        // compares the whole concatenated text, so only an exact publicdomain matches.
        elt.textContent = "zero"
        updated = true
      }
    }
    if(updated) stream.mutateStream(mutator, null, doc, wsp)
  }

}
