// Stand-in for the host's part: loads a mutator by class name and runs it on files, each saved in place.
package com.scenari.m.bdp.module.mut

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.helpers.AttributesImpl

fun main(args: Array<String>) {
  require(args.isNotEmpty()) { "usage: <mutator class> <file>..." }
  val mut = Class.forName(args[0]).getDeclaredConstructor().newInstance() as IMutatorKt
  mut.config(AttributesImpl())
  val stream = StreamHandler()
  val mutator = KtMutator()
  val wsp = object : IHWorkspace {}
  for (file in args.drop(1)) mut.mutate(file, stream, mutator, wsp)
}
