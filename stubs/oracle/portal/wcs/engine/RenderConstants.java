// Stand-in for the host framework's RenderConstants: the render modes and the states of a render
// against the clipping.
package oracle.portal.wcs.engine;

public interface RenderConstants
{
  /**
   * The render mode bit of a clipping shown to its user.
   */
  int RENDER_MODE_SHOW = 0x1;

  int RENDER_BEFORE_CLIP = 0;
  int RENDER_INSIDE_CLIP = 1;
  int RENDER_AFTER_CLIP = 2;
}
