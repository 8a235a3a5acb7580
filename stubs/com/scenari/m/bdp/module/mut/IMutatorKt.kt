// Stand-in for the host's interface of a Kotlin mutator: configured once, then run on each source.
package com.scenari.m.bdp.module.mut

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

interface IMutatorKt {

  /** Takes the attributes the mutator is declared with; none of the mutators here reads any. */
  fun config(atts: Attributes) {}

  fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace)
}
