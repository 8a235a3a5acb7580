/*
 * Mutator that hands every source to renameFileMeta with the pair sfm:video and video, plus the
 * stream, mutator and workspace; config just defers to the interface.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

class MutVideo: IMutatorKt {

  override fun config(atts: Attributes) {
    super.config(atts)
  }

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
    renameFileMeta("sfm:video", "video", srcUri, stream, mutator, wsp)
  }
}
