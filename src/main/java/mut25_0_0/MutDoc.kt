/*
 * Passes the item at srcUri to renameFileMeta, which renames its root element to sfm:doc in the
 * filemeta namespace and saves the stream without checking for change.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

class MutDoc : IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) =
    renameFileMeta("sfm:doc", "doc", srcUri, stream, mutator, wsp)

}
