/*
 * Passes each descendant element named desc to stringToTextPrim with sTxt, and writes the DOM back
 * through mutateStream only if some call returned true; a null DOM exits early.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.commons.util.xml.ofDescendantsElt
import org.xml.sax.Attributes

class MutPartDesc: IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }


  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    val doc = stream.getDom(srcUri) ?: return
    var modified = false
    doc.documentElement.ofDescendantsElt {
      if(it.localName == "desc") {
        // The call comes before || so it still runs on every later desc once modified is already
        // true.
        modified = stringToTextPrim(it, "sTxt") || modified
      }
    }

    if(modified){
      stream.mutateStream(mutator, null, doc, wsp)
    }
  }
}
