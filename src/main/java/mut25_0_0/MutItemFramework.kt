/*
 * Uses initItemCtId to give the root element of the item at srcUri a ctId hashed from its text
 * content when it has none.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

class MutItemFramework: IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    val doc = stream.getDom(srcUri) ?: return
    var updated = false
    doc.documentElement.let { updated = initItemCtId(it) }
    // Because the save depends on the flag, an item whose root already carries a ctId is left
    // untouched.
    if (updated) stream.mutateStream(mutator, null, doc, wsp)
  }

}
